// Stand-in for the XUI Views library's xuiviewsutils module: the app names it only as a field type.
package biz.zalvobex.pvezmdbexeconfig;

public class xuiviewsutils {
}
