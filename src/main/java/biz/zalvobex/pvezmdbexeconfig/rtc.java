package biz.zalvobex.pvezmdbexeconfig;

/**
 * Code module that the other modules name as a field type only; none of its subs is called.
 */
public class rtc {
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");}
}
