/*
 * Queries a device over an AsyncStreams link and writes progress to an EditText log, with one
 * resumable sub per query. Each query sends an ASCII command ending in "?", then polls the shared
 * configurator._bt_received flag and reads configurator._gdevice_response, which this module
 * clears or reads but never fills. A reply is accepted only when it starts with the matching
 * upper-case prefix. Single-value queries return a List of [true, reply] or [false, ""] after at
 * most five attempts of three seconds each, while _sysinfo_get_new_prices collects one price per
 * product and _prel_credit_steps only parses a reply it is given. Because every query shares that
 * one flag, overlapping queries would consume each other's replies, and _process_globals must run
 * first so that _lcrlf holds the line break.
 */
package biz.zalvobex.pvezmdbexeconfig;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import b4a.example.dateutils;

/**
 * Static B4A code module: every sub is a static method that takes the calling BA, and each query
 * is a nested ResumableSub whose resume() is a switch-driven state machine. The machine returns to
 * the message loop at each Sleep and is re-entered later at the state it saved.
 */
public class sysinfo {
	/**
	 * Line break appended after each finished log entry; _process_globals sets it to carriage
	 * return plus line feed.
	 */
	public static String _lcrlf = "";
	/**
	 * Module reference fields start as null; the subs below reach configurator only through its
	 * static members.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public configurator _configurator = null;
	public global _global = null;
	public rtc _rtc = null;
	public save _save = null;
	public starter _starter = null;
	public vmc _vmc = null;
	public prel _prel = null;
	public xuiviewsutils _xuiviewsutils = null;

/**
 * Places the cursor two characters before the end of the text, which is ahead of the CR LF that
 * most appenders here add last. For a 20-character text the selection starts at 18 with length 0.
 * Returns an empty string, as B4A subs without a result do.
 */
public static String  _goto_end(BA _ba,EditTextWrapper _edit_sysinfo) throws Exception{
// moves the cursor near the end of the text
_edit_sysinfo.SetSelection(_edit_sysinfo.getText().length()-2,0);
return "";
}
/**
 * A code module has no instance to wrap, so any call throws a RuntimeException.
 */
public static Object getObject() {
		  throw new RuntimeException("Code module does not support this method.");}
/**
 * Parses the reply string _lsir, which holds sixteen comma-separated values inside parentheses,
 * and logs "- used quant #n value" for each value whose text is not exactly "0". Each substring
 * step runs in its own catch region, so a malformed field only logs the exception and parsing goes
 * on with the next field. The sub finishes by returning true. The AsyncStreams argument is stored
 * but is not written to by this sub.
 */
public static class ResumableSub_prel_credit_STEPS extends BA.ResumableSub {
public ResumableSub_prel_credit_STEPS(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo,String _lsir) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
this._lsir = _lsir;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _lsir;
String _ltmp_string = "";
/**
 * Current field bounds within _lsir: _lstart is the first character after a delimiter and _lend is
 * the next delimiter, which substring excludes.
 */
byte _lstart = 0;
byte _lend = 0;
int _li = 0;
/**
 * Step and bound of the loop over the middle fields 1 to 14.
 */
int step30;
int limit30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks, so this loop keeps dispatching until a case
    // returns.
    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_ltmp_string = "";
_lstart = 0;
_lend = 0;
// Example: for _lsir "Q(4,0,...)", indexOf("(") is 1, so _lstart is 2; the first "," is at 3, so
// _lend is 3 and field 0 is substring(2,3) = "4".
_lstart = (byte) (_lsir.indexOf("(")+1);
_lend = (byte) (_lsir.indexOf(","));
break;

case 1:
// first value, between "(" and the first ","
this.state = 10;
// Setting catchState to 9 makes any exception in states 3 to 6 resume at state 9 instead of
// leaving the sub.
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_ltmp_string = _lsir.substring(_lstart,_lend);
break;

case 4:
this.state = 7;
// The test compares text, so only the exact string "0" is skipped; "00" or " 0" would still be
// logged.
if (_ltmp_string.equals("0") == false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// The value is logged before the CR LF, and _goto_end then puts the cursor just ahead of that
// break.
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"- used quant #0 "+_ltmp_string+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
// Logs the exception that the catch handler stored on the process BA, then carries on with the
// loop over fields 1 to 14.
Common.LogImpl("15505036",BA.ObjectToString(Common.LastException(_ba)),0);
break;

case 10:
// values 1 to 14, each followed by ","
this.state = 23;
// catchState goes back to 0 outside a region, so an exception thrown here would propagate to the
// caller.
this.catchState = 0;
this.step30 = 1;
this.limit30 = 14;
_li = 1;
this.state = 34;
break;

case 12:
this.state = 13;
// The next field starts right after the previous delimiter; continuing the example, an _lend of 3
// gives an _lstart of 4.
_lstart = (byte) (_lend+1);
// If no further comma exists, indexOf yields -1 and the substring in state 15 throws, which state
// 21 catches and logs.
_lend = (byte) (_lsir.indexOf(",",_lstart));
break;

case 13:
this.state = 22;
// Each iteration gets its own catch target, state 21, so one bad field does not end the loop.
this.catchState = 21;
this.state = 15;
break;

case 15:
this.state = 16;
this.catchState = 21;
_ltmp_string = _lsir.substring(_lstart,_lend);
break;

case 16:
this.state = 19;
if (_ltmp_string.equals("0") == false) {
this.state = 18;
}
break;

case 18:
this.state = 19;
// The field number shown is the loop counter, 1 to 14, matching its position after field 0.
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"- used quant #"+BA.NumberToString(_li)+" "+_ltmp_string+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
this.catchState = 0;
// Logs the caught exception, then falls through state 22 to the increment in state 35.
Common.LogImpl("15505049",BA.ObjectToString(Common.LastException(_ba)),0);
break;

case 22:
// Clears the catch region and goes to state 35, which advances _li and returns to the loop test.
this.state = 35;
this.catchState = 0;
break;

case 23:
// last value, followed by ")"
this.state = 24;
// The sixteenth field ends at ")" instead of ",", so in "...,9)" the last value read is "9".
_lstart = (byte) (_lend+1);
// The search starts at _lstart, so a ")" earlier in the string cannot end the last field.
_lend = (byte) (_lsir.indexOf(")",_lstart));
break;

case 24:
this.state = 33;
this.catchState = 32;
this.state = 26;
break;

case 26:
this.state = 27;
this.catchState = 32;
// Still inside catch region 32, so a missing ")" (giving -1) is logged instead of thrown.
_ltmp_string = _lsir.substring(_lstart,_lend);
break;

case 27:
this.state = 30;
if (_ltmp_string.equals("0") == false) {
this.state = 29;
}
break;

case 29:
this.state = 30;
// Field 15 is labelled explicitly because the loop counter stops at 14.
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"- used quant #15 "+_ltmp_string+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
break;

case 30:
this.state = 33;
break;

case 32:
this.state = 33;
this.catchState = 0;
Common.LogImpl("15505062",BA.ObjectToString(Common.LastException(_ba)),0);
break;

case 33:
this.state = -1;
this.catchState = 0;
// Ends the sub and hands true to whoever waits on the returned wrapper.
Common.ReturnFromResumableSub(this,true);
return;

case 34:
this.state = 23;
// This is the general B4A For test; with step 1 it reduces to _li <= 14, so after 14 passes _li is
// 15 and control moves to state 23.
if (step30 > 0 && _li <= limit30 || step30 < 0 && _li >= limit30) this.state = 12;
break;

case 35:
this.state = 34;
_li += step30;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // Outside a catch region the exception leaves resume() and reaches the caller
            // unchanged.
            if (catchState == 0)
                throw e;
            // Jumps to the region's handler state, and the loop then dispatches it on the next
            // pass.
            state = catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
public static String  _process_globals() throws Exception{
// Chr(13) followed by Chr(10) forms the CR LF pair used to end every log entry.
_lcrlf = BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
return "";
}
/**
 * Starts the field parser and returns a wrapper the caller can wait on for the true result.
 */
public static Common.ResumableSubWrapper  _prel_credit_steps(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo,String _lsir) throws Exception{
// The parent reference is null because the state machine touches only static members and its own
// fields.
ResumableSub_prel_credit_STEPS rsub = new ResumableSub_prel_credit_STEPS(null,_ba,_bt,_edit_sysinfo,_lsir);
// Runs the state machine synchronously with the process BA when there is one; since this sub never
// sleeps, it completes before the wrapper is returned.
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "alive?" and succeeds on a reply starting with "ALIVEACK", writing YES or NO after the
 * "Check if device is alive" label. Each of up to five attempts writes the command, then polls
 * every millisecond for up to 3000 ms. A matching reply ends the sub with [true, reply]. A reply
 * without the prefix is logged and retried at once, while a timeout waits 500 ms before the next
 * attempt.
 */
public static class ResumableSub_sysinfo_alive extends BA.ResumableSub {
public ResumableSub_sysinfo_alive(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// The command text is sent as is, with no terminator appended.
_ltmp_string = "alive?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Check if device is alive... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
// The attempt counter runs from 1 to 5 in steps of 1.
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
// A fresh List is made on every attempt, so the failure result holds only the two items added at
// the end.
_lresponse = new List();
_lresponse.Initialize();
// Deadline for this attempt, three seconds after the write is issued.
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
// Sends the command as UTF-8 bytes; the reply arrives asynchronously and is seen only through the
// configurator fields.
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
// The flag lives in configurator. It was cleared just before the write, so a reply that arrived
// after the previous deadline does not end this wait.
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
// Still waiting: state 6 sleeps 1 ms and comes back here through state 25.
this.state = 6;
}
break;

case 6:
this.state = 4;
// Sleep hands control back to the message loop, which lets incoming data set the flag; resume
// continues at state 25.
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
// Leaving the wait loop means either the flag was set or the deadline passed; these two branches
// tell them apart.
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
// Clearing the flag here means a later wait in any sub does not mistake this reply for its own.
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// indexOf(...)==0 requires the prefix at the very start; a reply such as "ALIVEACK 1" matches, but
// one with a leading space does not.
if (configurator._gdevice_response.indexOf("ALIVEACK")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"YES"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
// Returns [true, full reply], so the caller gets the text after the prefix too.
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the unexpected reply text; the attempt then ends without the 500 ms pause that follows a
// timeout.
Common.LogImpl("15177366",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// After a timeout, waits 500 ms before the next write. Five timeouts therefore take about 5 ×
// (3000 + 500) ms, roughly 17.5 s.
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
// Counting 1 to 5 and then adding one more step leaves _li at 6 once every attempt has failed.
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"NO"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
// The failure shape [false, ""] mirrors the success shape, so callers can always read two items.
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
// Sleeps 200 ms and then returns [false, ""] from state 27.
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
// General B4A For test; with step 1 it means attempt numbers 1 to 5 go to state 3 and 6 exits to
// state 19.
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
// Next attempt number; state 23 tests it against the limit of 5.
_li += step3;
break;

case 25:
// Re-entry point after the 1 ms sleep, back to the deadline test.
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the alive check and returns a wrapper whose result is the two-item List.
 */
public static Common.ResumableSubWrapper  _sysinfo_alive(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_alive rsub = new ResumableSub_sysinfo_alive(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "tokenvalues?" and expects a reply starting with "TOKENVALUES(", logging OK or FAIL after
 * its label. It uses the same five attempts of up to 3000 ms, the same 500 ms pause after a
 * timeout and the same [true, reply] or [false, ""] result as the alive check.
 */
public static class ResumableSub_sysinfo_coin_token_values extends BA.ResumableSub {
public ResumableSub_sysinfo_coin_token_values(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the coin token values; the reply prefix checked later is the same word in upper case
// followed by "(".
_ltmp_string = "tokenvalues?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get coin token values... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
// Cleared right before the write so that only a reply arriving after this request ends the wait.
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Only the prefix is checked here; the full reply string, with the values in the brackets, goes
// back to the caller unparsed.
if (configurator._gdevice_response.indexOf("TOKENVALUES(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that lacked the prefix and moves straight on to the next attempt.
Common.LogImpl("14587543",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
// Reached with _li at 6 after five failed attempts; FAIL is written and [false, ""] is returned.
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the token values query; the caller waits on the wrapper for the List.
 */
public static Common.ResumableSubWrapper  _sysinfo_coin_token_values(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_coin_token_values rsub = new ResumableSub_sysinfo_coin_token_values(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exedecimal?" and accepts a reply starting with "EXEDECIMAL(", returning [true, reply] or,
 * after five failed attempts, [false, ""] with FAIL in the log.
 */
public static class ResumableSub_sysinfo_exe_decimal extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_decimal(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command asking for the decimal places; the label written next stays on the same log line until
// OK or FAIL ends it.
_ltmp_string = "exedecimal?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE decimal places... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
// Each attempt gets its own three-second window measured from just before the write.
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// A reply for some other query, for example one starting "EXESCALE(", fails this test and costs
// one attempt.
if (configurator._gdevice_response.indexOf("EXEDECIMAL(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the mismatching reply without writing anything to the on-screen log.
Common.LogImpl("14718615",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// Pause after a timeout before writing the command again.
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the decimal places query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_decimal(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_decimal rsub = new ResumableSub_sysinfo_exe_decimal(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exeforcevend?" and accepts a reply starting with "EXEFORCEVEND(", with the shared retry
 * scheme: up to five writes, a 3000 ms wait for each, and a 500 ms gap after each timeout.
 */
public static class ResumableSub_sysinfo_exe_force_vend extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_force_vend(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the force vend setting.
_ltmp_string = "exeforcevend?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE force vend... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
// Resets the shared flag before the reply is examined, so it is clear whether the reply matches or
// not.
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// A match leads to state 12, which writes OK and returns the whole reply.
if (configurator._gdevice_response.indexOf("EXEFORCEVEND(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that lacked the prefix; this attempt ends with no pause.
Common.LogImpl("14980759",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
// _li is 6 only when all five attempts failed.
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the force vend query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_force_vend(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_force_vend rsub = new ResumableSub_sysinfo_exe_force_vend(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exemaxchange?" and accepts a reply starting with "EXEMAXCHANGE(", returning [true, reply]
 * or [false, ""] after the same five-attempt scheme.
 */
public static class ResumableSub_sysinfo_exe_max_change extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_max_change(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the maximum change value.
_ltmp_string = "exemaxchange?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE max change... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
// Deadline three seconds after now; the wait loop compares it against DateTime.getNow() every
// millisecond.
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// The prefix must sit at index 0 of the reply text.
if (configurator._gdevice_response.indexOf("EXEMAXCHANGE(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
// The reply is passed back unparsed; the caller extracts the value inside the brackets.
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the unexpected reply and retries straight away.
Common.LogImpl("14915223",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the max change query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_max_change(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_max_change rsub = new ResumableSub_sysinfo_exe_max_change(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exemaxcredit?" and accepts a reply starting with "EXEMAXCREDIT(", with OK or FAIL logged
 * after its label and the usual two-item List returned.
 */
public static class ResumableSub_sysinfo_exe_max_credit extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_max_credit(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the maximum credit value.
_ltmp_string = "exemaxcredit?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE max credit... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
// Written as UTF-8 bytes of the command text.
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Checks for the max credit prefix; anything else is logged and counts as a failed attempt.
if (configurator._gdevice_response.indexOf("EXEMAXCREDIT(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the mismatching reply; no 500 ms pause follows this path.
Common.LogImpl("14784151",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// Waits 500 ms after a timeout before writing the command again.
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the max credit query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_max_credit(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_max_credit rsub = new ResumableSub_sysinfo_exe_max_credit(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exemultivend?" and accepts a reply starting with "EXEMULTIVEND(", using the same
 * attempts, timeouts and result List as the other single-value queries.
 */
public static class ResumableSub_sysinfo_exe_multivend extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_multivend(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the multivend setting.
_ltmp_string = "exemultivend?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE multivend... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
// Loops through state 6 while no reply has arrived and the deadline is still ahead.
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the multivend reply.
if (configurator._gdevice_response.indexOf("EXEMULTIVEND(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the multivend prefix.
Common.LogImpl("14849687",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
// After five failed attempts FAIL is written and [false, ""] is returned.
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the multivend query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_multivend(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_multivend rsub = new ResumableSub_sysinfo_exe_multivend(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exepriceholding?" and accepts a reply starting with "EXEPRICEHOLDING(", logging under the
 * "price mode" label; results follow the usual [true, reply] or [false, ""] form.
 */
public static class ResumableSub_sysinfo_exe_price_holding extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_price_holding(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the price holding setting; the log label calls it the price mode.
_ltmp_string = "exepriceholding?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE price mode... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
// The shared flag is reset before the write so that an earlier reply cannot satisfy this wait.
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the price holding reply.
if (configurator._gdevice_response.indexOf("EXEPRICEHOLDING(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the price holding prefix.
Common.LogImpl("15111831",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the price holding query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_price_holding(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_price_holding rsub = new ResumableSub_sysinfo_exe_price_holding(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exescale?" and accepts a reply starting with "EXESCALE(", logging OK or FAIL after the
 * scaling factor label.
 */
public static class ResumableSub_sysinfo_exe_scaling_factor extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_scaling_factor(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the scaling factor; its reply prefix is the same word in upper case followed by "(".
_ltmp_string = "exescale?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE scaling factor... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the scaling factor reply.
if (configurator._gdevice_response.indexOf("EXESCALE(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the scaling factor prefix.
Common.LogImpl("14653079",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// Pause after a timeout before the next write.
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the scaling factor query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_scaling_factor(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_scaling_factor rsub = new ResumableSub_sysinfo_exe_scaling_factor(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "exevndtimeout?" and accepts a reply starting with "EXEVNDTIMEOUT(", returning the
 * two-item List after at most five attempts.
 */
public static class ResumableSub_sysinfo_exe_vend_timeout extends BA.ResumableSub {
public ResumableSub_sysinfo_exe_vend_timeout(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the vend timeout setting.
_ltmp_string = "exevndtimeout?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get EXE vend timeout... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the vend timeout reply.
if (configurator._gdevice_response.indexOf("EXEVNDTIMEOUT(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the vend timeout prefix.
Common.LogImpl("15046295",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the vend timeout query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_exe_vend_timeout(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_exe_vend_timeout rsub = new ResumableSub_sysinfo_exe_vend_timeout(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "cntr?" and accepts a reply starting with "CNTR(", logging OK or FAIL after the counters
 * label and returning [true, reply] or [false, ""].
 */
public static class ResumableSub_sysinfo_get_counters extends BA.ResumableSub {
public ResumableSub_sysinfo_get_counters(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the counters; the whole reply is returned to the caller for parsing.
_ltmp_string = "cntr?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get counters... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the counters reply.
if (configurator._gdevice_response.indexOf("CNTR(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the counters prefix.
Common.LogImpl("15373975",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the counters query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_get_counters(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_get_counters rsub = new ResumableSub_sysinfo_get_counters(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Reads prices for products 0 to 63 one at a time with "READPRICE(n)" requests and builds a single
 * List whose first item is an overall success flag, followed by one long price per product. Each
 * product gets up to five attempts of 3000 ms. If any product runs out of attempts, the sub logs
 * FAIL, sets the flag to false, appends "" and returns at once, keeping the prices already read.
 * After all 64 prices it waits 200 ms, sets the flag to true and returns, for 65 items in total.
 */
public static class ResumableSub_sysinfo_get_new_prices extends BA.ResumableSub {
public ResumableSub_sysinfo_get_new_prices(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
/**
 * Outer loop over product numbers (_lj, 0 to 63).
 */
int step5;
int limit5;
int _lj = 0;
/**
 * Inner loop over attempts (_li, 1 to 5) for the current product.
 */
int step8;
int limit8;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;
/**
 * Bounds of the price inside the reply: just after its first comma and up to its first ")".
 */
byte _lstart = 0;
byte _lend = 0;
/**
 * Price parsed from the reply; any fractional part is dropped.
 */
long _lprice = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_ltmp_string = "";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get prices "+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
// Made once for the whole run, unlike the single-value queries, so each price is appended after
// the flag.
_lresponse = new List();
_lresponse.Initialize();
// first item is the overall result flag
_lresponse.Add(false);
break;

case 1:
// products 0 to 63
this.state = 32;
this.step5 = 1;
this.limit5 = 63;
_lj = 0;
this.state = 33;
break;

case 3:
this.state = 4;
// Pauses 10 ms before each product's request; resume continues at state 35, which builds the
// command.
Common.Sleep(_ba,this,10);
this.state = 35;
return;

case 4:
// up to 5 attempts per product
this.state = 22;
this.step8 = 1;
this.limit8 = 5;
_li = 1;
this.state = 36;
break;

case 6:
this.state = 7;
// Three-second window for this product's current attempt.
_ltimeout = DateTime.getNow()+3000L;
// Cleared before writing so that the previous product's reply cannot end this wait.
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 7:
// wait for a reply or the timeout
this.state = 10;
// Polls every millisecond through states 9 and 38 until the flag is set or the deadline passes.
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 9;
}
break;

case 9:
this.state = 7;
Common.Sleep(_ba,this,1);
this.state = 38;
return;

case 10:
this.state = 21;
if (configurator._bt_received) {
this.state = 12;
}else {
this.state = 20;
}
break;

case 12:
this.state = 13;
// Resets the flag before the reply is parsed so the next request starts clear.
configurator._bt_received = false;
break;

case 13:
this.state = 18;
// Any reply starting with "READPRICE(" is taken as the price for the current product.
if (configurator._gdevice_response.indexOf("READPRICE(")==0) {
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_lstart = 0;
_lend = 0;
// Example: for "READPRICE(3,125.7)" the first "," is at 11, so _lstart is 12, and ")" is at 17, so
// the substring is "125.7".
_lstart = (byte) (configurator._gdevice_response.indexOf(",")+1);
_lend = (byte) (configurator._gdevice_response.indexOf(")"));
// Parsed as a double and then cast, so 125.7 is stored as 125. A reply without "," or ")" makes
// the substring throw, and with no catch region the exception reaches the caller.
_lprice = (long) (Double.parseDouble(configurator._gdevice_response.substring(_lstart,_lend)));
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+BA.NumberToString(_lprice)+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
// Each price is appended in product order, so product n sits at index n + 1.
_lresponse.Add(_lprice);
// leave the attempt loop
this.state = 22;
break;

case 17:
this.state = 18;
// Logs the reply without the price prefix; the attempt ends and the next one follows immediately.
Common.LogImpl("15439519",configurator._gdevice_response,0);
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
// After a timeout, waits 500 ms before sending the same product's request again.
Common.Sleep(_ba,this,500);
this.state = 39;
return;

case 21:
this.state = 37;
break;

case 22:
// all attempts used
this.state = 31;
// _li is 6 only when all five attempts for this product failed; after a success, state 15 jumps
// here with a smaller _li and the run moves on to the next product.
if (_li == 6) {
this.state = 24;
}
break;

case 24:
this.state = 25;
// Ends the product's log line with FAIL instead of a price.
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
break;

case 25:
this.state = 30;
// The flag added at the start keeps the size at least 1 here, so the else branch runs.
if (_lresponse.getSize()==0) {
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 29:
this.state = 30;
// Marks the whole read as failed but keeps the prices gathered so far; for example, a failure on
// product 2 returns [false, p0, p1, ""].
_lresponse.Set(0,false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 30:
this.state = 31;
break;

case 31:
this.state = 34;
break;

case 32:
this.state = -1;
// Every product succeeded; after a 200 ms sleep state 40 sets the flag to true.
Common.Sleep(_ba,this,200);
this.state = 40;
return;

case 33:
this.state = 32;
// General B4A For test; with step 1 it sends products 0 to 63 through state 3, and 64 leaves the
// loop.
if (step5 > 0 && _lj <= limit5 || step5 < 0 && _lj >= limit5) this.state = 3;
break;

case 34:
this.state = 33;
// Moves to the next product number.
_lj += step5;
break;

case 35:
this.state = 4;
// Builds the request for product _lj, for example "READPRICE(7)", and starts that product's log
// line.
_ltmp_string = "READPRICE("+BA.NumberToString(_lj)+")";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"- Product "+BA.NumberToString(_lj)+" price "));
_goto_end(_ba,_edit_sysinfo);
break;

case 36:
this.state = 22;
// With step 1 this allows attempts 1 to 5 for the current product and exits to state 22 at 6.
if (step8 > 0 && _li <= limit8 || step8 < 0 && _li >= limit8) this.state = 6;
break;

case 37:
this.state = 36;
// Next attempt for the same product.
_li += step8;
break;

case 38:
// Re-entry after the 1 ms sleep, back to the deadline test.
this.state = 7;
break;

case 39:
// Re-entry after the 500 ms sleep, on to the attempt increment.
this.state = 21;
break;

case 40:
this.state = -1;
// Replaces the placeholder with true; the List now holds the flag and 64 prices.
_lresponse.Set(0,true);
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the price reading and returns a wrapper whose result is the flag-plus-prices List.
 */
public static Common.ResumableSubWrapper  _sysinfo_get_new_prices(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_get_new_prices rsub = new ResumableSub_sysinfo_get_new_prices(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "vmcinforeq?" and accepts a reply starting with "VMCINFOREQ(", logging OK or FAIL after
 * the VMC info label and returning [true, reply] or [false, ""].
 */
public static class ResumableSub_sysinfo_vmc_get_info extends BA.ResumableSub {
public ResumableSub_sysinfo_vmc_get_info(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the VMC information request.
_ltmp_string = "vmcinforeq?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get VMC info... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
// The shared flag is cleared before the write so that only a newer reply ends the wait.
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the VMC info reply.
if (configurator._gdevice_response.indexOf("VMCINFOREQ(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the VMC info prefix.
Common.LogImpl("15242903",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// Waits 500 ms after a timeout before the next attempt.
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the VMC info query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_vmc_get_info(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_vmc_get_info rsub = new ResumableSub_sysinfo_vmc_get_info(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends "vmcsettings?" and accepts a reply starting with "VMCSETTINGS(", with the same five
 * attempts, waits and two-item result as the other single-value queries.
 */
public static class ResumableSub_sysinfo_vmc_get_settings extends BA.ResumableSub {
public ResumableSub_sysinfo_vmc_get_settings(sysinfo parent,BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) {
this.parent = parent;
this._ba = _ba;
this._bt = _bt;
this._edit_sysinfo = _edit_sysinfo;
}
sysinfo parent;
BA _ba;
AsyncStreams _bt;
EditTextWrapper _edit_sysinfo;
String _ltmp_string = "";
int step3;
int limit3;
int _li = 0;
List _lresponse = null;
long _ltimeout = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Command for the VMC settings.
_ltmp_string = "vmcsettings?";
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"*** Get VMC settigns... "));
_goto_end(_ba,_edit_sysinfo);
break;

case 1:
// up to 5 attempts
this.state = 19;
this.step3 = 1;
this.limit3 = 5;
_li = 1;
this.state = 23;
break;

case 3:
this.state = 4;
_lresponse = new List();
_lresponse.Initialize();
_ltimeout = DateTime.getNow()+3000L;
configurator._bt_received = false;
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 4:
// wait for a reply or the timeout
this.state = 7;
if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
this.state = 6;
}
break;

case 6:
this.state = 4;
Common.Sleep(_ba,this,1);
this.state = 25;
return;

case 7:
this.state = 18;
if (configurator._bt_received) {
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
configurator._bt_received = false;
break;

case 10:
this.state = 15;
// Prefix test for the VMC settings reply.
if (configurator._gdevice_response.indexOf("VMCSETTINGS(")==0) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"OK"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(true);
_lresponse.Add(configurator._gdevice_response);
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 14:
this.state = 15;
// Logs the reply that did not match the VMC settings prefix.
Common.LogImpl("15308439",configurator._gdevice_response,0);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.Sleep(_ba,this,500);
this.state = 26;
return;

case 18:
this.state = 24;
break;

case 19:
// all attempts used
this.state = 22;
// After five failed attempts FAIL is logged and [false, ""] is returned.
if (_li == 6) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()+"FAIL"+_lcrlf));
_goto_end(_ba,_edit_sysinfo);
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

case 22:
this.state = -1;
Common.Sleep(_ba,this,200);
this.state = 27;
return;

case 23:
this.state = 19;
if (step3 > 0 && _li <= limit3 || step3 < 0 && _li >= limit3) this.state = 3;
break;

case 24:
this.state = 23;
_li += step3;
break;

case 25:
this.state = 4;
break;

case 26:
this.state = 18;
break;

case 27:
this.state = -1;
_lresponse.Add(false);
_lresponse.Add("");
Common.ReturnFromResumableSub(this,_lresponse);
return;

default:
break;
            }
    }
}
}
/**
 * Starts the VMC settings query and returns its wrapper.
 */
public static Common.ResumableSubWrapper  _sysinfo_vmc_get_settings(BA _ba,AsyncStreams _bt,EditTextWrapper _edit_sysinfo) throws Exception{
ResumableSub_sysinfo_vmc_get_settings rsub = new ResumableSub_sysinfo_vmc_get_settings(null,_ba,_bt,_edit_sysinfo);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
