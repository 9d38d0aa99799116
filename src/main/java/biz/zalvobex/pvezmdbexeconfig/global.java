package biz.zalvobex.pvezmdbexeconfig;

import anywheresoftware.b4a.objects.collections.List;

/**
 * Code module of the values read from the device and edited on the screens. The three arrays hold one
 * entry per channel or product slot, 16 each.
 */
public class global {
public static byte _gexe_decimal = (byte) 0;
public static byte _gexe_force_vend = (byte) 0;
public static long _gexe_max_change = 0L;
public static long _gexe_max_credit = 0L;
public static byte _gexe_multivend = (byte) 0;
public static byte _gexe_price_holding = (byte) 0;
public static byte _gexe_scaling_factor = (byte) 0;
public static int _gexe_vend_timeout = 0;
public static String _gvmc_serial_number = "";
public static List _gprice_list = null;
public static List _gprice_values = null;
public static int[] _gtoken_values = null;
public static int[] _gproduct_price = null;
public static int[] _gproduct_used_card = null;
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
_gvmc_serial_number = "";
_gprice_list = new List();
_gprice_list.Initialize();
_gprice_values = new List();
_gprice_values.Initialize();
_gtoken_values = new int[(int) (16)];
_gproduct_price = new int[(int) (16)];
_gproduct_used_card = new int[(int) (16)];
return "";
}
}
