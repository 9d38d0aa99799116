package biz.zalvobex.pvezmdbexeconfig;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

/**
 * Code module of the coin/token values parser, in the style of vmc's parsers.
 */
public class prel {
/**
 * This stays empty until _process_globals runs.
 */
public static String _lcrlf = "";
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");}
/**
 * Parses the 16 comma-separated values of TOKENVALUES(t0,...,t15) into global._gtoken_values and
 * appends one line per channel, 0 included. A value that fails to cut or parse is logged and the
 * rest still parse. It always completes with true.
 */
public static class ResumableSub_prel_coin_token_values extends BA.ResumableSub {
public ResumableSub_prel_coin_token_values(prel parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo,String _lsir) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
this._lsir = _lsir;
}
prel parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _lsir;
String _ltmp_string = "";
int _lstart = 0;
int _lend = 0;
int _li = 0;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_ltmp_string = "";
_lstart = (int) (_lsir.indexOf("(")+1);
this.step3 = 1;
this.limit3 = 15;
_li = 0;
break;

case 1:
// channels 0 to 14 end at ",", channel 15 at ")"
this.state = 9;
if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
break;

case 3:
this.state = 4;
if (_li < limit3) {
_lend = (int) (_lsir.indexOf(",",_lstart));
}else {
_lend = (int) (_lsir.indexOf(")",_lstart));
}
break;

case 4:
this.state = 8;
this.catchState = 7;
_ltmp_string = _lsir.substring(_lstart,_lend);
global._gtoken_values[_li] = (int) (Double.parseDouble(_ltmp_string));
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"- token value #"+BA.NumberToString(_li)+" "+_ltmp_string+_lcrlf));
vmc._goto_end(_ba,_edit_sysinfo);
break;

// Logs the error and moves on to the next channel.
case 7:
this.state = 8;
this.catchState = 0;
Common.LogImpl("19240968",BA.ObjectToString(Common.LastException(_ba)),0);
break;

case 8:
this.state = 1;
this.catchState = 0;
_lstart = (int) (_lend+1);
_li = ((int)(0 + _li + step3)) ;
break;

case 9:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;

default:
break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
/**
 * Starts the sub at once. It has no Sleep, so it runs to completion before this returns the
 * wrapper for Wait For.
 */
public static Common.ResumableSubWrapper  _prel_coin_token_values(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo,String _lsir) throws Exception{
ResumableSub_prel_coin_token_values rsub = new ResumableSub_prel_coin_token_values(null,_ba,_bt,_edit_sysinfo,_lsir);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _process_globals() throws Exception{
_lcrlf = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
return "";
}
}
