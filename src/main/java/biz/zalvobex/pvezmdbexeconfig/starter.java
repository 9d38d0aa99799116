package biz.zalvobex.pvezmdbexeconfig;

/**
 * The starter module, named as a field type only: it has no work of its own, so there is no service to
 * start before configurator.
 */
public class starter {
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");}
}
