/*
 * Turns reply strings of the form prefix(field,field,...) into labelled lines appended to a
 * multi-line text box, and copies selected values into the shared _global module. Each public
 * _prel_* method builds a small state machine from its arguments, runs it through one resume call,
 * and returns a ResumableSubWrapper that a caller can wait on. The string-parsing machines walk
 * two byte positions from '(' through successive commas to ')', and read each field in its own try
 * region, so a malformed field is logged and the remaining fields are still processed. After each
 * appended line, _goto_end moves the cursor to just before the trailing line break. The line break
 * itself is _lcrlf, which stays empty until _process_globals has run.
 */
package biz.zalvobex.pvezmdbexeconfig;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import b4a.example.dateutils;

/**
 * Members are static. The one mostCurrent instance exists to hold references to other modules,
 * which the nested state machines reach through it; _global is the one they use, filling its price
 * arrays, settings fields and serial number.
 */
public class vmc {
    // association to get reference to other module
    private static vmc mostCurrent = new vmc();
    /**
     * Carriage return plus line feed, appended after every line written to the text box. Until
     * _process_globals fills it, each append runs onto the previous line, and _goto_end then
     * places the cursor two characters before the real end of the text.
     */
    public static String _lcrlf = "";
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public configurator _configurator = null;
    /**
     * The only module reference that the state machines read. They write parsed prices, used
     * quantities, exe settings and the VMC serial number into it. It starts as null, so it must be
     * assigned before any of those writes. Otherwise each write throws inside a try region and is
     * only logged.
     */
    public global _global = null;
    public rtc _rtc = null;
    public save _save = null;
    public starter _starter = null;
    public sysinfo _sysinfo = null;
    public prel _prel = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * A code module has no object instance to hand out, so any call fails with a RuntimeException
     * instead of returning null.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // moves the cursor of the text box to its end
    public static String _goto_end(BA ba, EditTextWrapper _edit_sysinfo) throws Exception {
        // SetSelection takes a start and a length, so this places a zero-length cursor at length
        // minus 2, just before the CRLF that callers append. For example, the text "- log index 7"
        // plus CRLF is 15 characters, so the cursor lands at 13, right after the 7. Every call
        // follows an append of a label several characters long, so the start is never negative.
        _edit_sysinfo.SetSelection((int) (_edit_sysinfo.getText().length() - 2), (int) (0));
        // The empty string is the module's standard sub return value; the shown callers discard
        // it.
        return "";
    }

    /**
     * Every factory below follows the same three steps: build the matching state machine, start it
     * at once, then wrap it so a caller can Wait For its completion. This one handles the
     * coin/bill threshold reply: a single value between '(' and ')', shown on one line and not
     * stored anywhere.
     */
    public static Common.ResumableSubWrapper _prel_coin_bill_tres(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        // parent is passed as null. The machine reaches shared state only through the static
        // mostCurrent, so no vmc instance is needed.
        ResumableSub_prel_coin_bill_tres target = new ResumableSub_prel_coin_bill_tres(null, ba, _bt, _edit_sysinfo, _lsir);
        // Resumes on the process-level BA when the caller's BA has one, and otherwise on ba
        // itself. The machines contain no waits, so this one call runs every state, including the
        // final ReturnFromResumableSub, before the method continues.
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        // A caller waits on this wrapper. Every path that reaches a machine's final state
        // completes it with true, so the result does not show whether any field failed to parse.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the counters reply: twelve comma-separated fields inside the parentheses, each shown
     * under its own label after the string length is logged. Only the text box changes.
     */
    public static Common.ResumableSubWrapper _prel_counters(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_counters target = new ResumableSub_prel_counters(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the credit/pulses divider reply: one value between the parentheses, shown as a
     * single line and kept nowhere else.
     */
    public static Common.ResumableSubWrapper _prel_credit_pulses_divider(BA ba, AsyncStreams _bt,
            EditTextWrapper _edit_sysinfo, String _lsir) throws Exception {
        ResumableSub_prel_credit_pulses_divider target = new ResumableSub_prel_credit_pulses_divider(null, ba, _bt,
                _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the credit steps reply: sixteen fields, numbered 0 to 15. Any field that is not
     * exactly "0" is shown and stored, truncated, at the same index of _global._gproduct_price.
     */
    public static Common.ResumableSubWrapper _prel_credit_steps(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_credit_steps target = new ResumableSub_prel_credit_steps(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the decimal reply: one value, shown and then narrowed to a byte in
     * _global._gexe_decimal.
     */
    public static Common.ResumableSubWrapper _prel_exe_decimal(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_exe_decimal target = new ResumableSub_prel_exe_decimal(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the force-vend reply: one value, shown and then narrowed to a byte in
     * _global._gexe_force_vend.
     */
    public static Common.ResumableSubWrapper _prel_exe_force_vend(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_exe_force_vend target = new ResumableSub_prel_exe_force_vend(null, ba, _bt, _edit_sysinfo,
                _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the max change reply: one value, shown and stored as a long in
     * _global._gexe_max_change with the fraction dropped.
     */
    public static Common.ResumableSubWrapper _prel_exe_max_change(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_exe_max_change target = new ResumableSub_prel_exe_max_change(null, ba, _bt, _edit_sysinfo,
                _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the max credit reply: one value, shown and stored as a long in
     * _global._gexe_max_credit with the fraction dropped.
     */
    public static Common.ResumableSubWrapper _prel_exe_max_credit(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_exe_max_credit target = new ResumableSub_prel_exe_max_credit(null, ba, _bt, _edit_sysinfo,
                _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the multivend reply: one value, shown and then narrowed to a byte in
     * _global._gexe_multivend.
     */
    public static Common.ResumableSubWrapper _prel_exe_multivend(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_exe_multivend target = new ResumableSub_prel_exe_multivend(null, ba, _bt, _edit_sysinfo,
                _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the price holding reply. The value is narrowed to a byte and stored in
     * _global._gexe_price_holding first; the stored number is then shown under the label "price
     * mode".
     */
    public static Common.ResumableSubWrapper _prel_exe_price_holding(BA ba, AsyncStreams _bt,
            EditTextWrapper _edit_sysinfo, String _lsir) throws Exception {
        ResumableSub_prel_exe_price_holding target = new ResumableSub_prel_exe_price_holding(null, ba, _bt,
                _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the scaling factor reply: one value, shown, written to the log as raw text, then
     * narrowed to a byte in _global._gexe_scaling_factor.
     */
    public static Common.ResumableSubWrapper _prel_exe_scaling_factor(BA ba, AsyncStreams _bt,
            EditTextWrapper _edit_sysinfo, String _lsir) throws Exception {
        ResumableSub_prel_exe_scaling_factor target = new ResumableSub_prel_exe_scaling_factor(null, ba, _bt,
                _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the vend timeout reply. The value is truncated to an int and stored in
     * _global._gexe_vend_timeout first; that int is then shown with a seconds label.
     */
    public static Common.ResumableSubWrapper _prel_exe_vend_timeout(BA ba, AsyncStreams _bt,
            EditTextWrapper _edit_sysinfo, String _lsir) throws Exception {
        ResumableSub_prel_exe_vend_timeout target = new ResumableSub_prel_exe_vend_timeout(null, ba, _bt,
                _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the last activity reply: six fields in the order seconds, minutes, hour, day, month,
     * year. Each is shown on its own line and none is stored.
     */
    public static Common.ResumableSubWrapper _prel_last_activity(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_last_activity target = new ResumableSub_prel_last_activity(null, ba, _bt, _edit_sysinfo,
                _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the log index reply: one value between the parentheses, shown only.
     */
    public static Common.ResumableSubWrapper _prel_log_index(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_log_index target = new ResumableSub_prel_log_index(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the comm timeout reply: one value between the parentheses, shown only.
     */
    public static Common.ResumableSubWrapper _prel_mqtt_timeout(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_mqtt_timeout target = new ResumableSub_prel_mqtt_timeout(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the SN postfix reply: one value between the parentheses, shown only.
     */
    public static Common.ResumableSubWrapper _prel_mysn_postfix(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_mysn_postfix target = new ResumableSub_prel_mysn_postfix(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Unlike the other factories, this one takes an already split List instead of a reply string.
     * It rebuilds _global._gprice_list from that list and writes nothing to the text box.
     */
    public static Common.ResumableSubWrapper _prel_new_prices(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            List _llist) throws Exception {
        ResumableSub_prel_new_prices target = new ResumableSub_prel_new_prices(null, ba, _bt, _edit_sysinfo, _llist);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the used quantities reply. It has the same sixteen-field layout as the credit steps
     * reply, but values that are not exactly "0" go into _global._gproduct_used_card.
     */
    public static Common.ResumableSubWrapper _prel_used_prices(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_used_prices target = new ResumableSub_prel_used_prices(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the VMC info reply: manufacturer code, serial number and model. All three are shown;
     * only the serial number is kept, in _global._gvmc_serial_number.
     */
    public static Common.ResumableSubWrapper _prel_vmc_info(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_vmc_info target = new ResumableSub_prel_vmc_info(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the VMC settings reply: feature level, display columns, display rows and display
     * type. All four are shown only.
     */
    public static Common.ResumableSubWrapper _prel_vmc_settings(BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
            String _lsir) throws Exception {
        ResumableSub_prel_vmc_settings target = new ResumableSub_prel_vmc_settings(null, ba, _bt, _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    /**
     * Handles the VMC vend settings reply. Max credit and max change are shown as text. Three
     * flags follow; each is shown as ON when it is exactly "1" and as OFF otherwise.
     */
    public static Common.ResumableSubWrapper _prel_vmc_vend_settings(BA ba, AsyncStreams _bt,
            EditTextWrapper _edit_sysinfo, String _lsir) throws Exception {
        ResumableSub_prel_vmc_vend_settings target = new ResumableSub_prel_vmc_vend_settings(null, ba, _bt,
                _edit_sysinfo, _lsir);
        target.resume(ba.processBA != null ? ba.processBA : ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), target);
    }

    public static String _process_globals() throws Exception {
        // Builds _lcrlf as character 13 followed by character 10. The "- 2" in _goto_end depends
        // on these two characters sitting at the end of every appended line.
        _lcrlf = BA.ObjectToString(Common.Chr((int) (13))) + BA.ObjectToString(Common.Chr((int) (10)));
        return "";
    }

    /**
     * State machine for the single-value threshold reply. State 0 finds the bounds. States 1 and 3
     * form the try region that extracts and shows the value. State 5 is that region's handler, and
     * state 6 completes with true. Locals are fields because each case runs in its own pass of the
     * loop in resume.
     */
    public static class ResumableSub_prel_coin_bill_tres extends BA.ResumableSub {
        public ResumableSub_prel_coin_bill_tres(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        /**
         * The positions are bytes, so they hold only indices up to 127. A later position wraps to
         * a negative value (130 becomes -126), and the substring call then throws inside the try
         * region.
         */
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one case, which sets the next state and breaks back to this loop. The
            // loop is left only by a return in the final state or in state -1, or by a rethrown
            // exception.
            while (true) {
                try {
                    switch (state) {
                        // Reached only if the finished machine is resumed again. It reports null
                        // instead of parsing the reply a second time.
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            // indexOf gives -1 when there is no '(', so the value then starts at
                            // index 0. Example: for "T(25)", '(' is at 1, so the start is 2.
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // In the same example ')' is at 4, so substring(2, 4) yields "25". A
                            // reply without ')' gives -1 here; the substring call then throws and
                            // control moves to state 5.
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            // catchState names the handler that any exception in the region jumps
                            // to. State 6 is set first as the exit that the region's body falls
                            // through to.
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            // The label is appended to the existing text instead of replacing it,
                            // so the text box builds up one line per parsed field across calls.
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- coin bill treshold " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            // catchState was cleared just above, so an exception thrown while
                            // logging leaves resume instead of returning to this handler. The
                            // logged text is the exception that the catch block recorded.
                            Common.LogImpl("15898251", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            // Both the normal path and a logged failure end here, and both
                            // complete the wrapper with true.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    // catchState 0 means the failing state lay outside every try region, so the
                    // exception leaves resume and reaches whoever resumed the machine.
                    if (catchState == 0) {
                        throw e;
                    }
                    // Otherwise the loop continues at the handler state. The exception is recorded
                    // on the process BA, or on _ba when there is none, so that
                    // Common.LastException can return it there.
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Twelve-field counters parser. Each field has its own try region and handler, so a bad field
     * is logged and the next one is still attempted. Between regions, a plain state moves _lstart
     * past the last delimiter and finds the next one. Fields 1 to 11 end at a comma; field 12 ends
     * at ')'.
     */
    public static class ResumableSub_prel_counters extends BA.ResumableSub {
        public ResumableSub_prel_counters(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            // Writes the reply length to the log before parsing; for example, a
                            // 30-character reply logs 30.
                            Common.LogImpl("16094851", BA.NumberToString(_lsir.length()), 0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Example reply "N(3,50,0,1,4,10,2,100,0,5,0,20)": '(' at 1 gives
                            // start 2 and the first ',' at 3 ends the field, so the bill number is
                            // "3".
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- bill number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16094860", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            // Skips the comma just found. When the previous search found nothing,
                            // _lend is -1 and the start becomes 0; indexOf accepts that, so the
                            // next field is read again from the front of the string.
                            _lstart = (byte) (_lend + 1);
                            // Continuing the example: the start is 4 and the next ',' is at 6, so
                            // the bill value is "50".
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- bill value " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("16094871", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            // Same advance for the third field, remote pulses. In the example the
                            // start is 7 and the comma is at 8, giving "0".
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 18;
                            this.catchState = 17;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- remote pulses " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            Common.LogImpl("16094882", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 18:
                            this.state = 19;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 19:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 21;
                            break;
                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- bill reject number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.LogImpl("16094893", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 24:
                            this.state = 25;
                            this.catchState = 0;
                            // Fields 5 to 11 repeat this advance, extract and show pattern
                            // unchanged; only the label and the handler state differ. Their order
                            // is coin number, coin value, cashless number, cashless value, remote
                            // credit value, token number, coin reject number.
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 25:
                            this.state = 30;
                            this.catchState = 29;
                            this.state = 27;
                            break;
                        case 27:
                            this.state = 30;
                            this.catchState = 29;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- coin number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            Common.LogImpl("16094904", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 31:
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 33;
                            break;
                        case 33:
                            this.state = 36;
                            this.catchState = 35;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- coin value " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 35:
                            this.state = 36;
                            this.catchState = 0;
                            Common.LogImpl("16094915", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 36:
                            this.state = 37;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 37:
                            this.state = 42;
                            this.catchState = 41;
                            this.state = 39;
                            break;
                        case 39:
                            this.state = 42;
                            this.catchState = 41;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- cashless number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 41:
                            this.state = 42;
                            this.catchState = 0;
                            Common.LogImpl("16094926", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 42:
                            this.state = 43;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 43:
                            this.state = 48;
                            this.catchState = 47;
                            this.state = 45;
                            break;
                        case 45:
                            this.state = 48;
                            this.catchState = 47;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- cashless value " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 47:
                            this.state = 48;
                            this.catchState = 0;
                            Common.LogImpl("16094937", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 48:
                            this.state = 49;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 49:
                            this.state = 54;
                            this.catchState = 53;
                            this.state = 51;
                            break;
                        case 51:
                            this.state = 54;
                            this.catchState = 53;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- remote credit value " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 53:
                            this.state = 54;
                            this.catchState = 0;
                            Common.LogImpl("16094948", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 54:
                            this.state = 55;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 55:
                            this.state = 60;
                            this.catchState = 59;
                            this.state = 57;
                            break;
                        case 57:
                            this.state = 60;
                            this.catchState = 59;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- token number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 59:
                            this.state = 60;
                            this.catchState = 0;
                            Common.LogImpl("16094959", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 60:
                            this.state = 61;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 61:
                            this.state = 66;
                            this.catchState = 65;
                            this.state = 63;
                            break;
                        case 63:
                            this.state = 66;
                            this.catchState = 65;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- coin reject number " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 65:
                            this.state = 66;
                            this.catchState = 0;
                            Common.LogImpl("16094970", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 66:
                            this.state = 67;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The twelfth field, token value, ends at ')' instead of a comma. Any
                            // text after the eleventh comma therefore stays in this field; for
                            // example ",20,21)" yields "20,21".
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 67:
                            this.state = 72;
                            this.catchState = 71;
                            this.state = 69;
                            break;
                        case 69:
                            this.state = 72;
                            this.catchState = 71;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- token value " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 71:
                            this.state = 72;
                            this.catchState = 0;
                            Common.LogImpl("16094981", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 72:
                            this.state = -1;
                            this.catchState = 0;
                            // Completes with true even if all twelve fields were logged as
                            // failures.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser with the same shape as the threshold parser, shown under the
     * "credit/pulses divider" label.
     */
    public static class ResumableSub_prel_credit_pulses_divider extends BA.ResumableSub {
        public ResumableSub_prel_credit_pulses_divider(vmc parent, BA ba, AsyncStreams _bt,
                EditTextWrapper _edit_sysinfo, String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // Example: "D(4)" yields "4". A reply with nothing between the
                            // parentheses yields an empty string, so the line shows only the
                            // label.
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- credit/pulses divider " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            // Logs the parse failure. Only the text box is affected by this
                            // machine, so the box simply lacks this line.
                            Common.LogImpl("16619146", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Sixteen-field credit steps parser. Field 0 is handled before a counted loop, fields 1 to 14
     * inside it, and field 15 after it. Each field has its own try region. A field of exactly "0"
     * is skipped, so the matching slot of _gproduct_price keeps whatever it held before.
     */
    public static class ResumableSub_prel_credit_steps extends BA.ResumableSub {
        public ResumableSub_prel_credit_steps(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;
        /**
         * _li is the current field index; step15 and limit15 hold the loop step (1) and its
         * inclusive upper bound (14).
         */
        int _li = 0;
        int step15;
        int limit15;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Field 0 ends at the first comma, unlike the single-value parsers,
                            // which stop at ')'.
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            // The extract is a separate state so that the "0" test below can
                            // branch before anything is shown.
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 4:
                            this.state = 7;
                            // Only an exact "0" is skipped. "00" or " 0" is not equal to "0", so
                            // it is shown and parsed to 0.
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- credit step #0 " + _ltmp_string + _lcrlf));
                            // Truncates through a double: "12.75" stores 12, and a value beyond
                            // the int range becomes Integer.MAX_VALUE by the narrowing cast.
                            parent.mostCurrent._global._gproduct_price[(int) (0)] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 7:
                            this.state = 10;
                            break;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            Common.LogImpl("17012365", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 10:
                            this.state = 23;
                            this.catchState = 0;
                            // Loop setup. _li runs from 1 to 14 inclusive, so together with field
                            // 0 before the loop and field 15 after it, the machine reads sixteen
                            // fields.
                            step15 = 1;
                            limit15 = (int) (14);
                            _li = (int) (1);
                            this.state = 34;
                            break;
                        case 12:
                            this.state = 13;
                            // Runs outside the try region, because catchState was cleared in state
                            // 10 or 22. indexOf accepts a negative start, so this step does not
                            // throw even after a failed search.
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 16;
                            this.catchState = 21;
                            // With reply "P(0,150,...)", the first pass (_li 1) has start 4 and
                            // extracts "150".
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 16:
                            this.state = 19;
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 18;
                            }
                            break;
                        case 18:
                            this.state = 19;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- credit step #"
                                    + BA.NumberToString(_li) + " " + _ltmp_string + _lcrlf));
                            // The field at 0-based position _li goes to the same index, so in the
                            // example "150" is stored at _gproduct_price[1].
                            parent.mostCurrent._global._gproduct_price[_li] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 19:
                            this.state = 22;
                            break;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            Common.LogImpl("17012379", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 22:
                            // Leaving the iteration's try region; state 35 then increments _li and
                            // state 34 tests it again.
                            this.state = 35;
                            this.catchState = 0;
                            break;
                        case 23:
                            this.state = 24;
                            _lstart = (byte) (_lend + 1);
                            // The last field, number 15, ends at ')' instead of a comma.
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 24:
                            this.state = 33;
                            this.catchState = 32;
                            this.state = 26;
                            break;
                        case 26:
                            this.state = 27;
                            this.catchState = 32;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 27:
                            this.state = 30;
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 29;
                            }
                            break;
                        case 29:
                            this.state = 30;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- credit step #15 " + _ltmp_string + _lcrlf));
                            // The fixed index 15 requires _gproduct_price to have at least sixteen
                            // slots; a shorter array throws here and the failure is logged.
                            parent.mostCurrent._global._gproduct_price[(int) (15)] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 30:
                            this.state = 33;
                            break;
                        case 32:
                            this.state = 33;
                            this.catchState = 0;
                            Common.LogImpl("17012393", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 33:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 34:
                            this.state = 23;
                            // step15 is always 1 here, so only the first test applies. When _li
                            // reaches 15 the test fails and control goes to state 23 for the last
                            // field.
                            if ((step15 > 0 && _li <= limit15) || (step15 < 0 && _li >= limit15)) {
                                this.state = 12;
                            }
                            break;
                        case 35:
                            this.state = 34;
                            // Adds the step to _li; the leading 0 does not change the value.
                            _li = ((int) (0 + _li + step15));
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser that also stores the value: shown under "decimal", then narrowed into
     * _global._gexe_decimal.
     */
    public static class ResumableSub_prel_exe_decimal extends BA.ResumableSub {
        public ResumableSub_prel_exe_decimal(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            // Example: "E(2)" gives start 2 and end 3, so the value is "2".
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- decimal "
                                    + _ltmp_string + _lcrlf));
                            // The value goes through an int and then a byte. "2" stores 2, while
                            // "300" becomes 300 and then wraps to 44 in the byte cast.
                            parent.mostCurrent._global._gexe_decimal = (byte) (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            // Reached for a missing ')' or a non-numeric value; in the second case
                            // the line has already been shown.
                            Common.LogImpl("16225931", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for the force-vend setting. The value is shown first and then stored as
     * a byte in _global._gexe_force_vend.
     */
    public static class ResumableSub_prel_exe_force_vend extends BA.ResumableSub {
        public ResumableSub_prel_exe_force_vend(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // The text between the first '(' and the first ')' is taken as is;
                            // surrounding spaces would make parseDouble fail only if they are not
                            // whitespace that Java's double parser trims.
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- exe force vend " + _ltmp_string + _lcrlf));
                            // Shown before it is stored, so "1.9" is displayed as typed but stored
                            // as 1.
                            parent.mostCurrent._global._gexe_force_vend = (byte) (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16553611", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for max change. The value is stored as a long, so unlike the byte-valued
     * settings it does not wrap above 127.
     */
    public static class ResumableSub_prel_exe_max_change extends BA.ResumableSub {
        public ResumableSub_prel_exe_max_change(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- max change "
                                    + _ltmp_string + _lcrlf));
                            // The long cast drops the fraction: "250.8" stores 250, and "-5"
                            // stores -5.
                            parent.mostCurrent._global._gexe_max_change = (long) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16488075", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for max credit, with the same show-then-store order and long storage as
     * the max change parser.
     */
    public static class ResumableSub_prel_exe_max_credit extends BA.ResumableSub {
        public ResumableSub_prel_exe_max_credit(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- max credit "
                                    + _ltmp_string + _lcrlf));
                            // A value too large for a long becomes Long.MAX_VALUE through the
                            // double-to-long cast; the line shows the original text.
                            parent.mostCurrent._global._gexe_max_credit = (long) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16291467", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for multivend, stored as a byte in _global._gexe_multivend after the
     * line is shown.
     */
    public static class ResumableSub_prel_exe_multivend extends BA.ResumableSub {
        public ResumableSub_prel_exe_multivend(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- multivend "
                                    + _ltmp_string + _lcrlf));
                            // "1" stores 1 and "0" stores 0. A fractional value such as "0.5"
                            // truncates to 0.
                            parent.mostCurrent._global._gexe_multivend = (byte) (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16357003", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for price holding. It differs from the others in storing first and
     * showing the stored value, so the box reflects what _global actually holds.
     */
    public static class ResumableSub_prel_exe_price_holding extends BA.ResumableSub {
        public ResumableSub_prel_exe_price_holding(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            // Stored before display. "200" is shown as -56 after the byte cast
                            // wraps it, and a non-numeric value throws here before any line is
                            // shown.
                            parent.mostCurrent._global._gexe_price_holding = (byte) (int) (Double.parseDouble(_ltmp_string));
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- price mode "
                                    + BA.NumberToString(parent.mostCurrent._global._gexe_price_holding) + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            // Logs the failure; because storing comes first, a failed parse leaves
                            // both the text box and _gexe_price_holding unchanged.
                            Common.LogImpl("16815756", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for the scaling factor. The raw text goes to both the text box and the
     * log before it is narrowed to a byte in _global.
     */
    public static class ResumableSub_prel_exe_scaling_factor extends BA.ResumableSub {
        public ResumableSub_prel_exe_scaling_factor(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- scaling factor " + _ltmp_string + _lcrlf));
                            // Logs the raw text, so the log keeps the value as received even when
                            // the byte cast below changes it (for example "256" is logged as
                            // received but stored as 0).
                            Common.LogImpl("16160392", _ltmp_string, 0);
                            parent.mostCurrent._global._gexe_scaling_factor = (byte) (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16160396", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for the vend timeout. It stores an int and then shows that int, not the
     * raw text.
     */
    public static class ResumableSub_prel_exe_vend_timeout extends BA.ResumableSub {
        public ResumableSub_prel_exe_vend_timeout(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            // Stored before display, so a non-numeric value leaves both the field
                            // and the text box unchanged.
                            parent.mostCurrent._global._gexe_vend_timeout = (int) (Double.parseDouble(_ltmp_string));
                            // The label appends the int as converted, so "30.5" is shown as 30.
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- vend timeout (s) "
                                    + BA.NumberToString(parent.mostCurrent._global._gexe_vend_timeout) + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16750220", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Six-field parser for last activity. Fields 1 to 5 end at commas; the year ends at ')'. Each
     * field is only shown.
     */
    public static class ResumableSub_prel_last_activity extends BA.ResumableSub {
        public ResumableSub_prel_last_activity(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Example reply "A(5,30,14,2,7,2024)": start 2, the first comma is at
                            // 3, so seconds is "5".
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- seconds "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16029323", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            // Advances past the comma; in the example minutes runs from 4 to the
                            // comma at 6, giving "30".
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- minutes "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("16029334", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 18;
                            this.catchState = 17;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- hour "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            Common.LogImpl("16029345", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 18:
                            this.state = 19;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 19:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 21;
                            break;
                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- day "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.LogImpl("16029356", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 24:
                            this.state = 25;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 25:
                            this.state = 30;
                            this.catchState = 29;
                            this.state = 27;
                            break;
                        case 27:
                            this.state = 30;
                            this.catchState = 29;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- month "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            Common.LogImpl("16029367", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The year is the last field and ends at ')'. In the example it runs
                            // from 15 to 19, giving "2024".
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 31:
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 33;
                            break;
                        case 33:
                            this.state = 36;
                            this.catchState = 35;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- year "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 35:
                            this.state = 36;
                            this.catchState = 0;
                            Common.LogImpl("16029378", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 36:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for the log index; shown only.
     */
    public static class ResumableSub_prel_log_index extends BA.ResumableSub {
        public ResumableSub_prel_log_index(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // Example: "L(17)" gives start 2 and end 4, so the line reads "- log
                            // index 17".
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- log index "
                                    + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("15963787", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser, shown under "comm timeout"; nothing is stored.
     */
    public static class ResumableSub_prel_mqtt_timeout extends BA.ResumableSub {
        public ResumableSub_prel_mqtt_timeout(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            // Kept as text, so a non-numeric value is still shown and only a
                            // missing ')' or a position past 127 leads to the handler.
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- comm timeout " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16684682", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Single-value parser for the SN postfix; the text between the parentheses is shown as is.
     */
    public static class ResumableSub_prel_mysn_postfix extends BA.ResumableSub {
        public ResumableSub_prel_mysn_postfix(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            _lend = (byte) (_lsir.indexOf(")"));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // No numeric parsing, so any characters, including letters, are shown
                            // unchanged.
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- my SN postfix " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("16422538", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Rebuilds the global price list from a list instead of a string. It has no try region, so any
     * exception leaves resume and reaches the caller, unlike the string parsers.
     */
    public static class ResumableSub_prel_new_prices extends BA.ResumableSub {
        public ResumableSub_prel_new_prices(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                List _llist) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._llist = _llist;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        List _llist;
        int _li = 0;
        int step2;
        int limit2;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // Initialize gives a fresh empty list, so entries from an earlier call are
                        // dropped before refilling.
                        parent.mostCurrent._global._gprice_list.Initialize();
                        break;
                    case 1:
                        // element 0 of the list is skipped
                        this.state = 4;
                        this.step2 = 1;
                        // limit2 is size minus 1. An empty list gives -1 and a one-element list
                        // gives 0, so in both cases the loop body never runs and the price list
                        // stays empty.
                        this.limit2 = (int) (_llist.getSize() - 1);
                        _li = (int) (1);
                        this.state = 5;
                        break;
                    case 3:
                        this.state = 6;
                        // Logs each element before it is added.
                        Common.LogImpl("16881284", BA.ObjectToString(_llist.Get(_li)), 0);
                        // Adds a pair made of the shifted index and the element. With the list
                        // ["hdr","10","25"], the entries are [0,"10"] and [1,"25"].
                        parent.mostCurrent._global._gprice_list.Add(new Object[]{_li - 1, _llist.Get(_li)});
                        break;
                    case 4:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 5:
                        this.state = 4;
                        // step2 is always 1, so the loop runs while _li is at most size minus 1.
                        if ((step2 > 0 && _li <= limit2) || (step2 < 0 && _li >= limit2)) {
                            this.state = 3;
                        }
                        break;
                    case 6:
                        this.state = 5;
                        // Moves to the next element; state 5 tests the bound again.
                        _li = ((int) (0 + _li + step2));
                        break;
                }
            }
        }
    }

    /**
     * Sixteen-field parser for used quantities, with the same structure as the credit steps
     * parser. Fields of exactly "0" are skipped, and the others are stored in
     * _global._gproduct_used_card at their index.
     */
    public static class ResumableSub_prel_used_prices extends BA.ResumableSub {
        public ResumableSub_prel_used_prices(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;
        int _li = 0;
        int step15;
        int limit15;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Field 0 ends at the first comma; fields 1 to 14 follow in the loop
                            // and field 15 ends at ')'.
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 4:
                            this.state = 7;
                            // Exact match on "0" only. Skipped slots of _gproduct_used_card keep
                            // their previous values, so a reply of all zeros leaves the array
                            // untouched.
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- used quant #0 " + _ltmp_string + _lcrlf));
                            // Shown before parsing, so a non-numeric field appears in the box
                            // while the slot stays unchanged and the failure is logged.
                            parent.mostCurrent._global._gproduct_used_card[(int) (0)] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 7:
                            this.state = 10;
                            break;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            Common.LogImpl("16946829", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 10:
                            this.state = 23;
                            this.catchState = 0;
                            step15 = 1;
                            limit15 = (int) (14);
                            // Loop over indices 1 to 14 inclusive, fourteen passes, which reads
                            // the fields between the first and the last.
                            _li = (int) (1);
                            this.state = 34;
                            break;
                        case 12:
                            this.state = 13;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 16;
                            this.catchState = 21;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 16:
                            this.state = 19;
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 18;
                            }
                            break;
                        case 18:
                            this.state = 19;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText() + "- used quant #"
                                    + BA.NumberToString(_li) + " " + _ltmp_string + _lcrlf));
                            // Stored at the field's own index; for example the value after the
                            // third comma goes to _gproduct_used_card[3].
                            parent.mostCurrent._global._gproduct_used_card[_li] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 19:
                            this.state = 22;
                            break;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            Common.LogImpl("16946843", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 22:
                            this.state = 35;
                            this.catchState = 0;
                            break;
                        case 23:
                            this.state = 24;
                            _lstart = (byte) (_lend + 1);
                            // The last field, number 15, is read up to ')'.
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 24:
                            this.state = 33;
                            this.catchState = 32;
                            this.state = 26;
                            break;
                        case 26:
                            this.state = 27;
                            this.catchState = 32;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 27:
                            this.state = 30;
                            if (_ltmp_string.equals("0") == false) {
                                this.state = 29;
                            }
                            break;
                        case 29:
                            this.state = 30;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- used quant #15 " + _ltmp_string + _lcrlf));
                            // Needs at least sixteen slots in _gproduct_used_card; otherwise the
                            // write throws and the handler logs it after the line has been shown.
                            parent.mostCurrent._global._gproduct_used_card[(int) (15)] = (int) (Double.parseDouble(_ltmp_string));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 30:
                            this.state = 33;
                            break;
                        case 32:
                            this.state = 33;
                            this.catchState = 0;
                            Common.LogImpl("16946857", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 33:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 34:
                            this.state = 23;
                            if ((step15 > 0 && _li <= limit15) || (step15 < 0 && _li >= limit15)) {
                                this.state = 12;
                            }
                            break;
                        case 35:
                            this.state = 34;
                            _li = ((int) (0 + _li + step15));
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions thrown in the pointer-advance or loop states, where catchState is
                    // 0, leave resume through this rethrow.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Three-field parser for VMC info: manufacturer code up to the first comma, serial number up
     * to the second comma, model up to ')'.
     */
    public static class ResumableSub_prel_vmc_info extends BA.ResumableSub {
        public ResumableSub_prel_vmc_info(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Example reply "I(ABC,12345,X1)": start 2 and the first comma at 5
                            // give the code "ABC".
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC manufacturer code " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("15701643", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // Continuing the example: the start is 6 and the comma is at 11, so
                            // the serial number is "12345".
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC serial number " + _ltmp_string + _lcrlf));
                            // The only value kept from this reply. It is stored as the raw
                            // substring, so any spaces inside the parentheses become part of it.
                            parent.mostCurrent._global._gvmc_serial_number = _ltmp_string;
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("15701655", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The model runs from after the second comma to ')'; in the example
                            // that is "X1".
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 13:
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 18;
                            this.catchState = 17;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC model " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            Common.LogImpl("15701666", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 18:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Four-field parser for VMC settings: feature level, display columns, display rows, then
     * display type up to ')'. All are shown only.
     */
    public static class ResumableSub_prel_vmc_settings extends BA.ResumableSub {
        public ResumableSub_prel_vmc_settings(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // The first field ends at the first comma; example reply "S(3,16,2,1)"
                            // gives the feature level "3".
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC feature level " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("15767179", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The columns field runs to the next comma; in the example "16".
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC columns on display " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("15767190", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 18;
                            this.catchState = 17;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC rows on display " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            Common.LogImpl("15767201", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 18:
                            this.state = 19;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The display type is the last field and ends at ')'; in the example
                            // "1".
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 19:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 21;
                            break;
                        case 21:
                            this.state = 24;
                            this.catchState = 23;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC display type " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            Common.LogImpl("15767212", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Five-field parser for VMC vend settings. The first two fields are shown as text; each of the
     * last three is shown as ON or OFF. Each field has its own try region, and none of the values
     * are stored.
     */
    public static class ResumableSub_prel_vmc_vend_settings extends BA.ResumableSub {
        public ResumableSub_prel_vmc_vend_settings(vmc parent, BA ba, AsyncStreams _bt, EditTextWrapper _edit_sysinfo,
                String _lsir) {
            this.parent = parent;
            this._ba = ba;
            this._bt = _bt;
            this._edit_sysinfo = _edit_sysinfo;
            this._lsir = _lsir;
        }

        vmc parent;
        BA _ba;
        AsyncStreams _bt;
        EditTextWrapper _edit_sysinfo;
        String _lsir;
        String _ltmp_string = "";
        byte _lstart = 0;
        byte _lend = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _ltmp_string = "";
                            _lstart = (byte) (0);
                            _lend = (byte) (0);
                            _lstart = (byte) (_lsir.indexOf("(") + 1);
                            // Example reply "V(500,200,1,0,1)": max credit "500" ends at the first
                            // comma.
                            _lend = (byte) (_lsir.indexOf(","));
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC max credit " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            Common.LogImpl("15832715", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 6:
                            this.state = 7;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC max change " + _ltmp_string + _lcrlf));
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("15832726", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The multivend flag runs to the third comma; in the example it is
                            // "1".
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 13:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 15;
                            break;
                        case 15:
                            this.state = 16;
                            this.catchState = 23;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 16:
                            this.state = 21;
                            // Exact match on "1": "0", "2", " 1" or an empty field all show OFF.
                            if ((_ltmp_string).equals("1")) {
                                this.state = 18;
                            } else {
                                this.state = 20;
                            }
                            break;
                        case 18:
                            this.state = 21;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC multivend ON" + _lcrlf));
                            break;
                        case 20:
                            this.state = 21;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC multivend OFF" + _lcrlf));
                            break;
                        case 21:
                            this.state = 24;
                            // Shared by both branches, so the cursor moves after whichever line
                            // was appended.
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            // Only the extract state can throw in this region, so reaching this
                            // handler means the multivend field's bounds were invalid and neither
                            // ON nor OFF was shown.
                            Common.LogImpl("15832741", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 24:
                            this.state = 25;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            _lend = (byte) (_lsir.indexOf(",", _lstart));
                            break;
                        case 25:
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 27;
                            break;
                        case 27:
                            this.state = 28;
                            this.catchState = 35;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 28:
                            this.state = 33;
                            // The force vend flag uses the same exact "1" test; in the example "0"
                            // shows OFF.
                            if ((_ltmp_string).equals("1")) {
                                this.state = 30;
                            } else {
                                this.state = 32;
                            }
                            break;
                        case 30:
                            this.state = 33;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC force vend ON" + _lcrlf));
                            break;
                        case 32:
                            this.state = 33;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC force vend OFF" + _lcrlf));
                            break;
                        case 33:
                            this.state = 36;
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 35:
                            this.state = 36;
                            this.catchState = 0;
                            Common.LogImpl("15832756", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 36:
                            this.state = 37;
                            this.catchState = 0;
                            _lstart = (byte) (_lend + 1);
                            // The no change flag is the last field and ends at ')'; in the example
                            // "1" shows ON.
                            _lend = (byte) (_lsir.indexOf(")", _lstart));
                            break;
                        case 37:
                            this.state = 48;
                            this.catchState = 47;
                            this.state = 39;
                            break;
                        case 39:
                            this.state = 40;
                            this.catchState = 47;
                            _ltmp_string = _lsir.substring(_lstart, _lend);
                            break;
                        case 40:
                            this.state = 45;
                            if ((_ltmp_string).equals("1")) {
                                this.state = 42;
                            } else {
                                this.state = 44;
                            }
                            break;
                        case 42:
                            this.state = 45;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC no change ON" + _lcrlf));
                            break;
                        case 44:
                            this.state = 45;
                            _edit_sysinfo.setText(BA.ObjectToCharSequence(_edit_sysinfo.getText()
                                    + "- VMC no change OFF" + _lcrlf));
                            break;
                        case 45:
                            this.state = 48;
                            _goto_end(_ba, _edit_sysinfo);
                            break;
                        case 47:
                            this.state = 48;
                            this.catchState = 0;
                            Common.LogImpl("15832771", BA.ObjectToString(Common.LastException(_ba)), 0);
                            break;
                        case 48:
                            this.state = -1;
                            this.catchState = 0;
                            // Completes with true after the five fields, whether or not any were
                            // logged as failures.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    // Exceptions from the pointer-advance states, which run with catchState 0,
                    // leave resume here instead of being logged.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }
}
