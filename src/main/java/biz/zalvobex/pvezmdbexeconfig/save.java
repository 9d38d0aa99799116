/*
 * Sends configuration values and remote-credit commands from the app to a device over the
 * Bluetooth link held by configurator. Each command has its own resumable sub, and each sub
 * returns a ResumableSubWrapper that completes with true when the device acknowledges and false
 * once the attempts run out. A sub builds a text command from values in global or from its string
 * argument and writes it as UTF-8. It then polls configurator._bt_received in 1 ms sleeps until a
 * reply arrives or the deadline passes, and checks whether configurator._gdevice_response begins
 * with the expected acknowledgement. The prices and token-value subs chain several of these
 * exchanges and stop at the first one that fails. A 200 ms pause follows every success.
 */
package biz.zalvobex.pvezmdbexeconfig;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example.dateutils;

// Each sub sends a command to the device over Bluetooth and retries up to five times,
// waiting up to three seconds per attempt for the matching acknowledgement.
public class save {
	/**
	 * Single instance of the module. The starter methods pass null as the parent of every
	 * resumable sub, so the subs reach other modules through static members such as configurator
	 * and global, not through this object.
	 */
	private static save mostCurrent = new save();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public configurator _configurator = null;
	public global _global = null;
	public rtc _rtc = null;
	public starter _starter = null;
	public sysinfo _sysinfo = null;
	public vmc _vmc = null;
	public prel _prel = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Code modules have no object form, so any request for one fails at once with a
	 * RuntimeException.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * State machine that sends savesettings and completes with true once a reply beginning
	 * SAVESETTINGSOK arrives. Each call to resume runs cases from the current state until a Sleep
	 * suspends the sub or the sub completes. The fields below therefore hold every local value
	 * across suspensions.
	 */
	public static class ResumableSub_save_commit_settings extends BA.ResumableSub {
		/**
		 * The starter passes null for parent, and resume never reads it. _ba is handed to every
		 * Sleep together with this object, which is how the timer wakes this sub again.
		 */
		public ResumableSub_save_commit_settings(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		/**
		 * Attempt-loop bounds. Case 1 sets step3 to 1 and limit3 to 5, and the test in case 23
		 * keeps looping while _li is at most limit3.
		 */
		int limit3;
		int step3;
		String _ltmp_string = "";
		/**
		 * Attempt number. A success leaves the loop with _li still at the attempt that worked, 1
		 * to 5. Five failures push it to 6, and case 19 uses exactly that value to choose false.
		 */
		int _li = 0;
		/**
		 * Absolute deadline in milliseconds, on the same clock as DateTime.getNow. It is
		 * recomputed at the start of every attempt.
		 */
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Cases run back to back inside this loop. The loop is left only by a return, either
			// after a Sleep has scheduled the next resume or when the sub completes.
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				// First entry, made directly from the starter method. It fixes the command text,
				// which is then sent unchanged on every attempt.
				case 0:
					this.state = 1;
					_ltmp_string = "savesettings";
					break;
				// Opens the attempt loop. _li starts at 1 and control passes to the test in case
				// 23, which goes to case 3 for an attempt or to case 19 once _li exceeds 5.
				case 1:
					this.state = 19;
					step3 = 1;
					limit3 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					// The deadline is taken just before the write, so each attempt gets a full
					// three seconds. The flag is cleared before writing, so a reply flagged
					// before this write, such as a late reply to an earlier attempt that timed
					// out, is not read as the answer to this one.
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					// The bytes written are exactly the command text encoded as UTF-8. No line
					// ending or other terminator is appended.
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					// Nothing in this class sets _bt_received to true. The wait depends on it
					// turning true while this sub is suspended. The 1 ms Sleep hands control back
					// to the message loop so incoming data can be handled between checks.
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					// When the Sleep ends, the runtime calls resume again with this state. Case 25
					// only leads back to the check in case 4, so every wake-up re-tests both the
					// flag and the deadline.
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					// Reaching this point with the flag still false means the deadline passed
					// without any reply.
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					// Consumes the reply by clearing the flag, so the next attempt, or the next
					// sub, waits for a fresh one.
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// An indexOf of 0 is a case-sensitive prefix test on the whole reply.
					// SAVESETTINGSOK followed by extra text passes, while the same word after any
					// leading character gives a positive index and counts as a wrong reply.
					if (configurator._gdevice_response.indexOf("SAVESETTINGSOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13997708", "success", 0);
					// Jumps straight to case 19 and leaves the loop without the increment in case
					// 24. That keeps _li below 6, which case 19 reads as success.
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					// A reply that is not the acknowledgement is logged as received. The next
					// attempt then starts at once, without the 500 ms pause used after a timeout.
					Common.LogImpl("13997711", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					// After a timeout the sub waits another 500 ms before the next attempt. A run
					// of five timeouts therefore takes about 5 × (3000 + 500) = 17500 ms before
					// false is returned.
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					// Shared end of every failed attempt. Case 24 adds step3 to _li and goes back
					// to the loop test.
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					// Trace for five failures: attempts 1 to 5 each end in case 24, _li reaches 6,
					// and the test in case 23 fails. Control then arrives here with _li equal to
					// 6.
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					Common.LogImpl("13997718", "error on scommit settings", 0);
					// The wrapper completes with false, and a caller waiting on it resumes with
					// that value.
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					// The true result is only delivered 200 ms after the acknowledgement, so the
					// completion of this sub trails the device's reply by at least that pause.
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					// With step3 equal to 1, this lets attempts run while _li is 1 through 5. Case
					// 24 increments _li between attempts.
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step3;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					// Completes the wrapper with true after the closing pause.
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Creates the state machine and runs it at once up to its first Sleep. It then returns a
	 * wrapper that the caller can wait on for the true or false result.
	 */
	public static Common.ResumableSubWrapper _save_commit_settings(BA _ba) throws Exception {
		ResumableSub_save_commit_settings rsub = new ResumableSub_save_commit_settings(null, _ba);
		// Resumes with processBA when the context has one, and with _ba itself otherwise.
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		// The wrapper carries this sub object, so the runtime can deliver its completion value to
		// whoever waits on it.
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends the decimal-places value from global._gexe_decimal as EXEDECIMAL(n) and expects a
	 * reply beginning EXEDECIMALOK. The retry and timing rules match the commit sub above.
	 */
	public static class ResumableSub_save_decimal extends BA.ResumableSub {
		public ResumableSub_save_decimal(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		/**
		 * Same roles as limit3 and step3 in the commit sub: _li runs from 1 while it stays at or
		 * below limit4.
		 */
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The value is read once, when the sub starts, so changing
					// global._gexe_decimal during the retries does not alter the command. A value
					// of 2 produces EXEDECIMAL(2).
					_ltmp_string = "EXEDECIMAL(" + BA.NumberToString(global._gexe_decimal) + ")";
					// Logs the exact command once, before the first attempt.
					Common.LogImpl("13473411", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					// Each attempt resets the deadline and clears the flag before writing, so
					// every attempt waits on its own reply with a full window.
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					// The wait ends as soon as the flag is set or the clock reaches _ltimeout.
					// With a deadline of t0 + 3000, a check made at exactly t0 + 3000 already
					// exits, because the test is strictly greater-than.
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// The acknowledgement is EXEDECIMALOK. Any other content in _gdevice_response
					// is logged in case 14 and counts as a failed attempt.
					if (configurator._gdevice_response.indexOf("EXEDECIMALOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13473421", "success", 0);
					// Success leaves the attempt loop here with _li between 1 and 5.
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13473424", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Reached only when _li is 6, that is, after five failed attempts.
					Common.LogImpl("13473431", "error on sending decimal places", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the decimal sub. It takes no value argument and reads global._gexe_decimal
	 * instead.
	 */
	public static Common.ResumableSubWrapper _save_decimal(BA _ba) throws Exception {
		ResumableSub_save_decimal rsub = new ResumableSub_save_decimal(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_force_vend as exeforcevend(n) and waits for a reply beginning
	 * EXEFORCEVENDOK. There are five attempts, each with a three-second window.
	 */
	public static class ResumableSub_save_exe_force_vend extends BA.ResumableSub {
		public ResumableSub_save_exe_force_vend(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit3;
		int step3;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The command is written in lowercase, and unlike most other subs here it is
					// not logged before sending.
					_ltmp_string = "exeforcevend(" + BA.NumberToString(global._gexe_force_vend) + ")";
					break;
				case 1:
					this.state = 19;
					step3 = 1;
					limit3 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					// The same bytes go out on every attempt, because _ltmp_string is built only
					// once, in case 0.
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// indexOf compares case exactly, so only an uppercase EXEFORCEVENDOK at the
					// very start of the reply counts as success.
					if (configurator._gdevice_response.indexOf("EXEFORCEVENDOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13801100", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					// A non-matching reply is logged exactly as stored in
					// configurator._gdevice_response.
					Common.LogImpl("13801103", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					// Timeout path: 500 ms pause, then case 26 leads to the increment in case 24.
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Logged once, after the fifth failed attempt, just before completing with
					// false.
					Common.LogImpl("13801110", "error on save force vend", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					// Closing 200 ms pause. It is taken only on the success path, since the
					// failure path returns in case 21.
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step3;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the force-vend sub. It returns immediately with a wrapper while the exchange
	 * continues in the background.
	 */
	public static Common.ResumableSubWrapper _save_exe_force_vend(BA _ba) throws Exception {
		ResumableSub_save_exe_force_vend rsub = new ResumableSub_save_exe_force_vend(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_max_change as exemaxchange(n) and expects a reply beginning
	 * EXEMAXCHANGEOK.
	 */
	public static class ResumableSub_save_exe_max_change extends BA.ResumableSub {
		public ResumableSub_save_exe_max_change(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The number is formatted with BA.NumberToString and wrapped in the lowercase
					// command name and parentheses.
					_ltmp_string = "exemaxchange(" + BA.NumberToString(global._gexe_max_change) + ")";
					// The command is logged before the first attempt, so the log shows what was
					// sent even when every attempt fails.
					Common.LogImpl("13735555", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// The acknowledgement must appear in uppercase at position 0. For example,
					// EXEMAXCHANGEOK followed by other characters passes, while a leading space
					// fails.
					if (configurator._gdevice_response.indexOf("EXEMAXCHANGEOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13735565", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					// A wrong reply ends this attempt immediately. The next attempt writes the
					// command again with a fresh deadline.
					Common.LogImpl("13735568", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Failure message after attempt five. The wrapper then completes with false.
					Common.LogImpl("13735575", "error on save EXE max change", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					// On success the sub waits 200 ms before case 27 completes it with true.
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the max-change sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_max_change(BA _ba) throws Exception {
		ResumableSub_save_exe_max_change rsub = new ResumableSub_save_exe_max_change(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_max_credit as EXEMAXCREDIT(n) and expects a reply beginning
	 * EXEMAXCREDITOK. It retries on a wrong reply or a timeout.
	 */
	public static class ResumableSub_save_exe_max_credit extends BA.ResumableSub {
		public ResumableSub_save_exe_max_credit(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The whole command is uppercase, matching the acknowledgement prefix that
					// case 10 checks.
					_ltmp_string = "EXEMAXCREDIT(" + BA.NumberToString(global._gexe_max_credit) + ")";
					// Logs the command before sending.
					Common.LogImpl("13538947", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					// The deadline is taken right before the write, so a slow write does not eat
					// into the three-second window.
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// Success only when the reply starts with EXEMAXCREDITOK. Otherwise the reply
					// is logged and another attempt follows, until _li passes 5.
					if (configurator._gdevice_response.indexOf("EXEMAXCREDITOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13538957", "success", 0);
					// Leaves the attempt loop early without incrementing _li.
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13538960", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					// _li equals 6 only after the loop has run out of attempts.
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					Common.LogImpl("13538967", "error on sending decimal places", 0);
					// The caller receives false, and nothing further is sent.
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the max-credit sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_max_credit(BA _ba) throws Exception {
		ResumableSub_save_exe_max_credit rsub = new ResumableSub_save_exe_max_credit(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_multivend as EXEMULTIVEND(n) and expects a reply beginning
	 * EXEMULTIVENDOK.
	 */
	public static class ResumableSub_save_exe_multivend extends BA.ResumableSub {
		public ResumableSub_save_exe_multivend(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The multivend value is read from global when the sub starts and is formatted
					// with BA.NumberToString.
					_ltmp_string = "EXEMULTIVEND(" + BA.NumberToString(global._gexe_multivend) + ")";
					Common.LogImpl("13670019", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					// A 1 ms sleep keeps the wait responsive. The deadline, not the number of
					// sleeps, bounds how long an attempt lasts.
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// Prefix test for EXEMULTIVENDOK. An empty reply gives -1 and is handled as a
					// wrong reply.
					if (configurator._gdevice_response.indexOf("EXEMULTIVENDOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13670029", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					// Any other reply is logged and the attempt counts as failed.
					Common.LogImpl("13670032", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					// Distinguishes five failed attempts (_li = 6) from an early success (_li from
					// 1 to 5).
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					Common.LogImpl("13670039", "error on save multivend/single vend", 0);
					// Completes with false.
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the multivend sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_multivend(BA _ba) throws Exception {
		ResumableSub_save_exe_multivend rsub = new ResumableSub_save_exe_multivend(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_price_holding as EXEPRICEHOLDING(n) and expects a reply beginning
	 * EXEPRICEHOLDINGOK.
	 */
	public static class ResumableSub_save_exe_price_holding extends BA.ResumableSub {
		public ResumableSub_save_exe_price_holding(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// Built once, before the attempt loop, so every retry repeats the same value.
					_ltmp_string = "EXEPRICEHOLDING(" + BA.NumberToString(global._gexe_price_holding) + ")";
					Common.LogImpl("13932163", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					// The flag is cleared right before each write, for every attempt, not only the
					// first.
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// Success requires the reply to begin with EXEPRICEHOLDINGOK, compared
					// case-sensitively.
					if (configurator._gdevice_response.indexOf("EXEPRICEHOLDINGOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13932173", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13932176", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					// A timeout costs the three-second wait plus this 500 ms pause before the next
					// write.
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Logged after the fifth failure, just before completing with false.
					Common.LogImpl("13932183", "error on save price mode", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the price-holding sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_price_holding(BA _ba) throws Exception {
		ResumableSub_save_exe_price_holding rsub = new ResumableSub_save_exe_price_holding(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_scaling_factor as EXESCALE(n) and expects a reply beginning EXESCALEOK.
	 */
	public static class ResumableSub_save_exe_scaling_factor extends BA.ResumableSub {
		public ResumableSub_save_exe_scaling_factor(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The command name EXESCALE differs from the field name, and the
					// acknowledgement checked in case 10 is EXESCALEOK.
					_ltmp_string = "EXESCALE(" + BA.NumberToString(global._gexe_scaling_factor) + ")";
					Common.LogImpl("13407875", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// A reply of EXESCALEOK, with or without trailing text, ends the loop with
					// success.
					if (configurator._gdevice_response.indexOf("EXESCALEOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					// Logs success and then leaves the loop through case 19.
					Common.LogImpl("13407885", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13407888", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// After five failed attempts the sub logs this and returns false.
					Common.LogImpl("13407895", "error on sending scaling factor", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					// Success path only: a 200 ms pause before completing with true.
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the scaling-factor sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_scaling_factor(BA _ba) throws Exception {
		ResumableSub_save_exe_scaling_factor rsub = new ResumableSub_save_exe_scaling_factor(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gexe_vend_timeout as EXEVNDTIMEOUT(n) and expects a reply beginning
	 * EXEVNDTIMEOUTOK.
	 */
	public static class ResumableSub_save_exe_vend_timeout extends BA.ResumableSub {
		public ResumableSub_save_exe_vend_timeout(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit3;
		int step3;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The command is not logged here. Only the success, wrong-reply and failure
					// cases write to the log.
					_ltmp_string = "EXEVNDTIMEOUT(" + BA.NumberToString(global._gexe_vend_timeout) + ")";
					break;
				case 1:
					this.state = 19;
					step3 = 1;
					limit3 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					// Fresh three-second deadline for this attempt.
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// The prefix is EXEVNDTIMEOUTOK. Any other reply starts the next attempt at
					// once.
					if (configurator._gdevice_response.indexOf("EXEVNDTIMEOUTOK") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13866636", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13866639", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					// The extra 500 ms is spent only when no reply arrived at all.
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Logged after the fifth failed attempt.
					Common.LogImpl("13866646", "error on save vend timeout", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step3;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					// Completes with true after the closing pause.
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the vend-timeout sub.
	 */
	public static Common.ResumableSubWrapper _save_exe_vend_timeout(BA _ba) throws Exception {
		ResumableSub_save_exe_vend_timeout rsub = new ResumableSub_save_exe_vend_timeout(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gvmc_serial_number inside btvmcsetsn(…) and expects a reply beginning
	 * btvmcsetsnok. It builds the same command as _save_serial_number, but also logs it.
	 */
	public static class ResumableSub_save_general_settings extends BA.ResumableSub {
		public ResumableSub_save_general_settings(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The serial number is concatenated directly, without BA.NumberToString, so
					// its text appears between the parentheses exactly as Java string
					// concatenation renders it.
					_ltmp_string = "btvmcsetsn(" + global._gvmc_serial_number + ")";
					// Logs the full command, serial number included, before the first attempt.
					Common.LogImpl("13211267", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// The acknowledgement prefix is lowercase here, matching the lowercase
					// command.
					if (configurator._gdevice_response.indexOf("btvmcsetsnok") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13211277", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13211280", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Five failed attempts end here with false.
					Common.LogImpl("13211287", "error on save VMC serial number", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the general-settings sub.
	 */
	public static Common.ResumableSubWrapper _save_general_settings(BA _ba) throws Exception {
		ResumableSub_save_general_settings rsub = new ResumableSub_save_general_settings(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Runs four exchanges in order: btcreditnew(, btcreditused(…), btprices(…) and btsaveprices.
	 * Each one uses the same five-attempt retry and must be acknowledged before the next command
	 * is built. The first exchange that fails completes the sub with false, and later commands are
	 * never sent.
	 */
	public static class ResumableSub_save_prices extends BA.ResumableSub {
		public ResumableSub_save_prices(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		/**
		 * Each loop in this sub has its own limit and step pair. The 3, 30 and 59 pairs drive
		 * loops over indices 0 to 14, and the 6, 35, 64 and 89 pairs drive the four attempt loops,
		 * each from 1 to 5.
		 */
		int limit3;
		int limit6;
		int limit30;
		int limit35;
		int limit59;
		int limit64;
		int limit89;
		int step3;
		int step6;
		int step30;
		int step35;
		int step59;
		int step64;
		int step89;
		String _ltmp_string = "";
		/**
		 * Shared by the index loops, where it runs 0 to 15, and by the attempt loops, where it
		 * runs 1 to 6. Every loop sets it before use, so no loop inherits a leftover value.
		 */
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					// Command for the first exchange, acknowledged by btcreditnewok.
					_ltmp_string = "btcreditnew(";
					break;
				case 1:
					this.state = 4;
					step3 = 1;
					limit3 = 14;
					_li = 0;
					this.state = 101;
					break;
				case 3:
					this.state = 102;
					break;
				case 4:
					this.state = 5;
					Common.LogImpl("13080199", _ltmp_string, 0);
					break;
				case 5:
					// First attempt loop. It starts with _li reset to 1 and ends in case 23.
					this.state = 23;
					step6 = 1;
					limit6 = 5;
					_li = 1;
					this.state = 103;
					break;
				case 7:
					this.state = 8;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					// Same per-attempt order as the single-command subs: deadline, clear flag,
					// write.
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 8:
					this.state = 11;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 10;
					}
					break;
				case 10:
					this.state = 8;
					Common.Sleep(_ba, this, 1);
					this.state = 105;
					return;
				case 11:
					this.state = 22;
					if (configurator._bt_received) {
						this.state = 13;
					} else {
						this.state = 21;
					}
					break;
				case 13:
					this.state = 14;
					configurator._bt_received = false;
					break;
				case 14:
					this.state = 19;
					// Success when the reply begins with btcreditnewok.
					if (configurator._gdevice_response.indexOf("btcreditnewok") == 0) {
						this.state = 16;
					} else {
						this.state = 18;
					}
					break;
				case 16:
					this.state = 19;
					Common.LogImpl("13080209", "success", 0);
					// Success skips the increment and goes to the check in case 23 with _li
					// between 1 and 5.
					this.state = 23;
					break;
				case 18:
					this.state = 19;
					Common.LogImpl("13080212", configurator._gdevice_response, 0);
					break;
				case 19:
					this.state = 22;
					break;
				case 21:
					this.state = 22;
					Common.Sleep(_ba, this, 500);
					this.state = 106;
					return;
				case 22:
					this.state = 104;
					break;
				case 23:
					this.state = 26;
					// _li of 6 means the first exchange used up its five attempts.
					if (_li == 6) {
						this.state = 25;
					}
					break;
				case 25:
					this.state = 26;
					Common.LogImpl("13080219", "error on new", 0);
					// Returns false before the used-card, price and save commands are sent.
					Common.ReturnFromResumableSub(this, false);
					return;
				case 26:
					this.state = 27;
					// A 200 ms pause follows; case 107 then replaces the command with
					// btcreditused( before the used-card values are appended.
					Common.Sleep(_ba, this, 200);
					this.state = 107;
					return;
				case 27:
					this.state = 30;
					step30 = 1;
					// Index loop from 0 to 14. Each pass appends one value followed by a comma.
					limit30 = 14;
					_li = 0;
					this.state = 108;
					break;
				case 29:
					this.state = 109;
					// Appends entry _li of global._gproduct_used_card. Indices 0 to 14 each get a
					// trailing comma.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gproduct_used_card[_li]) + ",";
					break;
				case 30:
					this.state = 31;
					// Index 15 is appended last, followed by the closing parenthesis, so the array
					// must have at least 16 entries. The result is btcreditused(u0,u1,…,u15): 16
					// values and 15 commas.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gproduct_used_card[15]) + ")";
					Common.LogImpl("13080229", _ltmp_string, 0);
					break;
				case 31:
					this.state = 49;
					step35 = 1;
					limit35 = 5;
					// Resets _li to 1 because the index loop left it at 15. Without the reset, the
					// test in case 110 would fail at once, the check in case 49 would see 15
					// rather than 6, and the sub would move on without sending anything.
					_li = 1;
					this.state = 110;
					break;
				case 33:
					this.state = 34;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 34:
					this.state = 37;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 36;
					}
					break;
				case 36:
					this.state = 34;
					Common.Sleep(_ba, this, 1);
					this.state = 112;
					return;
				case 37:
					this.state = 48;
					if (configurator._bt_received) {
						this.state = 39;
					} else {
						this.state = 47;
					}
					break;
				case 39:
					this.state = 40;
					configurator._bt_received = false;
					break;
				case 40:
					this.state = 45;
					// Acknowledgement for the used-card command.
					if (configurator._gdevice_response.indexOf("btcreditusedok") == 0) {
						this.state = 42;
					} else {
						this.state = 44;
					}
					break;
				case 42:
					this.state = 45;
					Common.LogImpl("13080239", "success", 0);
					// Leaves the second attempt loop on success.
					this.state = 49;
					break;
				case 44:
					this.state = 45;
					Common.LogImpl("13080242", configurator._gdevice_response, 0);
					break;
				case 45:
					this.state = 48;
					break;
				case 47:
					this.state = 48;
					Common.Sleep(_ba, this, 500);
					this.state = 113;
					return;
				case 48:
					this.state = 111;
					break;
				case 49:
					this.state = 52;
					if (_li == 6) {
						this.state = 51;
					}
					break;
				case 51:
					this.state = 52;
					// The second exchange failed five times. The price and save commands are not
					// sent.
					Common.LogImpl("13080249", "error on used", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 52:
					this.state = 53;
					Common.Sleep(_ba, this, 200);
					this.state = 114;
					return;
				case 53:
					this.state = 56;
					step59 = 1;
					limit59 = 14;
					_li = 0;
					this.state = 115;
					break;
				case 55:
					this.state = 116;
					// Appends entry _li of global._gproduct_price with a trailing comma, for
					// indices 0 to 14.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gproduct_price[_li]) + ",";
					break;
				case 56:
					this.state = 57;
					// Closes the list with index 15, giving btprices(p0,p1,…,p15). The array must
					// have at least 16 entries.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gproduct_price[15]) + ")";
					Common.LogImpl("13080259", _ltmp_string, 0);
					break;
				case 57:
					this.state = 75;
					step64 = 1;
					limit64 = 5;
					// Attempt counter reset again after the price loop left _li at 15.
					_li = 1;
					this.state = 117;
					break;
				case 59:
					this.state = 60;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 60:
					this.state = 63;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 62;
					}
					break;
				case 62:
					this.state = 60;
					Common.Sleep(_ba, this, 1);
					this.state = 119;
					return;
				case 63:
					this.state = 74;
					if (configurator._bt_received) {
						this.state = 65;
					} else {
						this.state = 73;
					}
					break;
				case 65:
					this.state = 66;
					configurator._bt_received = false;
					break;
				case 66:
					this.state = 71;
					// Acknowledgement for the price list is btpricesok, compared case-sensitively
					// at position 0.
					if (configurator._gdevice_response.indexOf("btpricesok") == 0) {
						this.state = 68;
					} else {
						this.state = 70;
					}
					break;
				case 68:
					this.state = 71;
					Common.LogImpl("13080269", "success", 0);
					this.state = 75;
					break;
				case 70:
					this.state = 71;
					Common.LogImpl("13080272", configurator._gdevice_response, 0);
					break;
				case 71:
					this.state = 74;
					break;
				case 73:
					this.state = 74;
					Common.Sleep(_ba, this, 500);
					this.state = 120;
					return;
				case 74:
					this.state = 118;
					break;
				case 75:
					this.state = 78;
					if (_li == 6) {
						this.state = 77;
					}
					break;
				case 77:
					this.state = 78;
					// The price exchange failed five times. btsaveprices is not sent.
					Common.LogImpl("13080279", "error on credit", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 78:
					this.state = 79;
					Common.Sleep(_ba, this, 200);
					this.state = 121;
					return;
				case 79:
					this.state = 97;
					step89 = 1;
					limit89 = 5;
					// Last attempt loop, for btsaveprices. _li is reset to 1 as for the others.
					_li = 1;
					this.state = 122;
					break;
				case 81:
					this.state = 82;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 82:
					this.state = 85;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 84;
					}
					break;
				case 84:
					this.state = 82;
					Common.Sleep(_ba, this, 1);
					this.state = 124;
					return;
				case 85:
					this.state = 96;
					if (configurator._bt_received) {
						this.state = 87;
					} else {
						this.state = 95;
					}
					break;
				case 87:
					this.state = 88;
					configurator._bt_received = false;
					break;
				case 88:
					this.state = 93;
					// The final exchange succeeds when the reply begins with btsavepricesok.
					if (configurator._gdevice_response.indexOf("btsavepricesok") == 0) {
						this.state = 90;
					} else {
						this.state = 92;
					}
					break;
				case 90:
					this.state = 93;
					Common.LogImpl("13080295", "success", 0);
					this.state = 97;
					break;
				case 92:
					this.state = 93;
					Common.LogImpl("13080298", configurator._gdevice_response, 0);
					break;
				case 93:
					this.state = 96;
					break;
				case 95:
					this.state = 96;
					Common.Sleep(_ba, this, 500);
					this.state = 125;
					return;
				case 96:
					this.state = 123;
					break;
				case 97:
					this.state = 100;
					if (_li == 6) {
						this.state = 99;
					}
					break;
				case 99:
					this.state = 100;
					// The save exchange failed after every price value was already accepted. The
					// sub still completes with false.
					Common.LogImpl("13080305", "error onsave", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 100:
					this.state = -1;
					// All four exchanges succeeded. After this pause, case 126 completes with
					// true.
					Common.Sleep(_ba, this, 200);
					this.state = 126;
					return;
				case 101:
					this.state = 4;
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 102:
					this.state = 101;
					_li = _li + step3;
					break;
				case 103:
					this.state = 23;
					if ((step6 > 0 && _li <= limit6) || (step6 < 0 && _li >= limit6)) this.state = 7;
					break;
				case 104:
					this.state = 103;
					_li = _li + step6;
					break;
				case 105:
					this.state = 8;
					break;
				case 106:
					this.state = 22;
					break;
				case 107:
					this.state = 27;
					// The next command string is set only after the 200 ms pause, so a log of
					// _ltmp_string taken during the pause still shows the previous command.
					_ltmp_string = "btcreditused(";
					break;
				case 108:
					this.state = 30;
					// Loop test for the used-card index, covering 0 through 14. Index 15 is
					// handled after the loop.
					if ((step30 > 0 && _li <= limit30) || (step30 < 0 && _li >= limit30)) this.state = 29;
					break;
				case 109:
					this.state = 108;
					_li = _li + step30;
					break;
				case 110:
					this.state = 49;
					if ((step35 > 0 && _li <= limit35) || (step35 < 0 && _li >= limit35)) this.state = 33;
					break;
				case 111:
					this.state = 110;
					_li = _li + step35;
					break;
				case 112:
					this.state = 34;
					break;
				case 113:
					this.state = 48;
					break;
				case 114:
					this.state = 53;
					// Starts the price command; case 53 then runs the index loop that fills in the
					// values.
					_ltmp_string = "btprices(";
					break;
				case 115:
					this.state = 56;
					if ((step59 > 0 && _li <= limit59) || (step59 < 0 && _li >= limit59)) this.state = 55;
					break;
				case 116:
					this.state = 115;
					_li = _li + step59;
					break;
				case 117:
					this.state = 75;
					if ((step64 > 0 && _li <= limit64) || (step64 < 0 && _li >= limit64)) this.state = 59;
					break;
				case 118:
					this.state = 117;
					_li = _li + step64;
					break;
				case 119:
					this.state = 60;
					break;
				case 120:
					this.state = 74;
					break;
				case 121:
					this.state = 79;
					// The save command has no arguments and is logged before its attempt loop
					// begins.
					_ltmp_string = "btsaveprices";
					Common.LogImpl("13080285", "btsaveprices", 0);
					break;
				case 122:
					this.state = 97;
					if ((step89 > 0 && _li <= limit89) || (step89 < 0 && _li >= limit89)) this.state = 81;
					break;
				case 123:
					this.state = 122;
					_li = _li + step89;
					break;
				case 124:
					this.state = 82;
					break;
				case 125:
					this.state = 96;
					break;
				case 126:
					this.state = -1;
					// Completes with true only after all four acknowledgements.
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the prices sub. Its wrapper completes only after all four exchanges, or at the
	 * first failure.
	 */
	public static Common.ResumableSubWrapper _save_prices(BA _ba) throws Exception {
		ResumableSub_save_prices rsub = new ResumableSub_save_prices(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends a cash amount given by the caller as btremotecash(value,0) and expects a reply
	 * beginning btremotecashok.
	 */
	public static class ResumableSub_save_send_cash extends BA.ResumableSub {
		public ResumableSub_save_send_cash(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba, String _lcash_value) {
			this.parent = parent;
			this._ba = _ba;
			this._lcash_value = _lcash_value;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		/**
		 * The caller's text, inserted into the command exactly as given.
		 */
		String _lcash_value;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// Example: a value of "250" produces btremotecash(250,0). A null argument
					// becomes the text null through Java string concatenation.
					_ltmp_string = "btremotecash(" + _lcash_value + ",0)";
					Common.LogImpl("13276803", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// The acknowledgement is btremotecashok. Because the test is a prefix test, a
					// reply starting btremotecashless would not match it.
					if (configurator._gdevice_response.indexOf("btremotecashok") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13276813", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13276816", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Logged after five failed attempts, before completing with false.
					Common.LogImpl("13276823", "error on sending cash", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the cash sub. It passes the caller's string through to the state machine
	 * unchanged.
	 */
	public static Common.ResumableSubWrapper _save_send_cash(BA _ba, String _lcash_value) throws Exception {
		ResumableSub_save_send_cash rsub = new ResumableSub_save_send_cash(null, _ba, _lcash_value);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends a caller-supplied cashless amount as btremotecashless(value) and expects a reply
	 * beginning btremotecashlessok.
	 */
	public static class ResumableSub_save_send_cashless extends BA.ResumableSub {
		public ResumableSub_save_send_cashless(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba, String _lcash_value) {
			this.parent = parent;
			this._ba = _ba;
			this._lcash_value = _lcash_value;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		String _lcash_value;
		int limit4;
		int step4;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// Unlike the cash command, no second argument is added. For example, "250"
					// becomes btremotecashless(250).
					_ltmp_string = "btremotecashless(" + _lcash_value + ")";
					Common.LogImpl("13342339", _ltmp_string, 0);
					break;
				case 1:
					this.state = 19;
					step4 = 1;
					limit4 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// A plain btremotecashok reply fails this test, because the expected prefix is
					// longer than that text.
					if (configurator._gdevice_response.indexOf("btremotecashlessok") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13342349", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13342352", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// Five failures end here with false.
					Common.LogImpl("13342359", "error on sending cashless", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step4;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the cashless sub.
	 */
	public static Common.ResumableSubWrapper _save_send_cashless(BA _ba, String _lcash_value) throws Exception {
		ResumableSub_save_send_cashless rsub = new ResumableSub_save_send_cashless(null, _ba, _lcash_value);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends global._gvmc_serial_number as btvmcsetsn(…) and expects a reply beginning
	 * btvmcsetsnok. The command is not logged before sending.
	 */
	public static class ResumableSub_save_serial_number extends BA.ResumableSub {
		public ResumableSub_save_serial_number(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit3;
		int step3;
		String _ltmp_string = "";
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					_ltmp_string = "";
					// The serial number is joined to the command with plain string concatenation,
					// with no number formatting.
					_ltmp_string = "btvmcsetsn(" + global._gvmc_serial_number + ")";
					break;
				case 1:
					this.state = 19;
					step3 = 1;
					limit3 = 5;
					_li = 1;
					this.state = 23;
					break;
				case 3:
					this.state = 4;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 4:
					this.state = 7;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 6;
					}
					break;
				case 6:
					this.state = 4;
					Common.Sleep(_ba, this, 1);
					this.state = 25;
					return;
				case 7:
					this.state = 18;
					if (configurator._bt_received) {
						this.state = 9;
					} else {
						this.state = 17;
					}
					break;
				case 9:
					this.state = 10;
					configurator._bt_received = false;
					break;
				case 10:
					this.state = 15;
					// Same lowercase acknowledgement as in the general-settings sub.
					if (configurator._gdevice_response.indexOf("btvmcsetsnok") == 0) {
						this.state = 12;
					} else {
						this.state = 14;
					}
					break;
				case 12:
					this.state = 15;
					Common.LogImpl("13604492", "success", 0);
					this.state = 19;
					break;
				case 14:
					this.state = 15;
					Common.LogImpl("13604495", configurator._gdevice_response, 0);
					break;
				case 15:
					this.state = 18;
					break;
				case 17:
					this.state = 18;
					Common.Sleep(_ba, this, 500);
					this.state = 26;
					return;
				case 18:
					this.state = 24;
					break;
				case 19:
					this.state = 22;
					if (_li == 6) {
						this.state = 21;
					}
					break;
				case 21:
					this.state = 22;
					// After the fifth failed attempt the caller receives false.
					Common.LogImpl("13604502", "error on save VMC serial number", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 22:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 27;
					return;
				case 23:
					this.state = 19;
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 24:
					this.state = 23;
					_li = _li + step3;
					break;
				case 25:
					this.state = 4;
					break;
				case 26:
					this.state = 18;
					break;
				case 27:
					this.state = -1;
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the serial-number sub.
	 */
	public static Common.ResumableSubWrapper _save_serial_number(BA _ba) throws Exception {
		ResumableSub_save_serial_number rsub = new ResumableSub_save_serial_number(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Sends sixteen token values as tokenvalues(…) and, once they are acknowledged, sends
	 * savesettings. If the token exchange fails five times, savesettings is never sent.
	 */
	public static class ResumableSub_save_token_values extends BA.ResumableSub {
		public ResumableSub_save_token_values(biz.zalvobex.pvezmdbexeconfig.save parent, BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		biz.zalvobex.pvezmdbexeconfig.save parent;
		BA _ba;
		int limit3;
		int limit8;
		int limit33;
		int step3;
		int step8;
		int step33;
		String _ltmp_string = "";
		/**
		 * Array index in the build loop (0 to 15), then the attempt counter in each of the two
		 * attempt loops (1 to 6).
		 */
		int _li = 0;
		long _ltimeout = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					// Command head; the values are appended by the loop that follows.
					_ltmp_string = "tokenvalues(";
					break;
				case 1:
					this.state = 4;
					step3 = 1;
					limit3 = 14;
					// Index loop from 0 to 14. Index 15 is added separately in case 4.
					_li = 0;
					this.state = 49;
					break;
				case 3:
					this.state = 50;
					// Each of indices 0 to 14 of global._gtoken_values gets a trailing comma.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gtoken_values[_li]) + ",";
					break;
				case 4:
					this.state = 5;
					// Adds index 15 and the closing parenthesis, giving tokenvalues(t0,t1,…,t15).
					// The array therefore needs at least 16 entries.
					_ltmp_string = _ltmp_string + BA.NumberToString(global._gtoken_values[15]) + ")";
					Common.LogImpl("13145735", _ltmp_string, 0);
					break;
				case 5:
					this.state = 23;
					step8 = 1;
					limit8 = 5;
					// Resets _li from 15 to 1 so that the attempt loop, and the _li == 6 check
					// after it, count attempts correctly.
					_li = 1;
					this.state = 51;
					break;
				case 7:
					this.state = 8;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 8:
					this.state = 11;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 10;
					}
					break;
				case 10:
					this.state = 8;
					Common.Sleep(_ba, this, 1);
					this.state = 53;
					return;
				case 11:
					this.state = 22;
					if (configurator._bt_received) {
						this.state = 13;
					} else {
						this.state = 21;
					}
					break;
				case 13:
					this.state = 14;
					configurator._bt_received = false;
					break;
				case 14:
					this.state = 19;
					// Acknowledgement for the token list is uppercase TOKENVALUESOK, although the
					// command itself is lowercase.
					if (configurator._gdevice_response.indexOf("TOKENVALUESOK") == 0) {
						this.state = 16;
					} else {
						this.state = 18;
					}
					break;
				case 16:
					this.state = 19;
					Common.LogImpl("13145745", "success", 0);
					this.state = 23;
					break;
				case 18:
					this.state = 19;
					Common.LogImpl("13145748", configurator._gdevice_response, 0);
					break;
				case 19:
					this.state = 22;
					break;
				case 21:
					this.state = 22;
					Common.Sleep(_ba, this, 500);
					this.state = 54;
					return;
				case 22:
					this.state = 52;
					break;
				case 23:
					this.state = 26;
					// _li of 6 means the token values were never acknowledged.
					if (_li == 6) {
						this.state = 25;
					}
					break;
				case 25:
					this.state = 26;
					Common.LogImpl("13145755", "error on token values", 0);
					// Returns false without sending savesettings.
					Common.ReturnFromResumableSub(this, false);
					return;
				case 26:
					this.state = 27;
					// After the 200 ms pause, case 55 switches the command to savesettings.
					Common.Sleep(_ba, this, 200);
					this.state = 55;
					return;
				case 27:
					this.state = 45;
					step33 = 1;
					limit33 = 5;
					// Second attempt loop, for the same savesettings exchange as
					// _save_commit_settings.
					_li = 1;
					this.state = 56;
					break;
				case 29:
					this.state = 30;
					_ltimeout = DateTime.getNow() + 3000L;
					configurator._bt_received = false;
					configurator._bt.Write(_ltmp_string.getBytes("utf8"));
					break;
				case 30:
					this.state = 33;
					if (!configurator._bt_received && _ltimeout > DateTime.getNow()) {
						this.state = 32;
					}
					break;
				case 32:
					this.state = 30;
					Common.Sleep(_ba, this, 1);
					this.state = 58;
					return;
				case 33:
					this.state = 44;
					if (configurator._bt_received) {
						this.state = 35;
					} else {
						this.state = 43;
					}
					break;
				case 35:
					this.state = 36;
					configurator._bt_received = false;
					break;
				case 36:
					this.state = 41;
					// Success for the second exchange is a reply beginning SAVESETTINGSOK.
					if (configurator._gdevice_response.indexOf("SAVESETTINGSOK") == 0) {
						this.state = 38;
					} else {
						this.state = 40;
					}
					break;
				case 38:
					this.state = 41;
					Common.LogImpl("13145771", "success", 0);
					this.state = 45;
					break;
				case 40:
					this.state = 41;
					Common.LogImpl("13145774", configurator._gdevice_response, 0);
					break;
				case 41:
					this.state = 44;
					break;
				case 43:
					this.state = 44;
					Common.Sleep(_ba, this, 500);
					this.state = 59;
					return;
				case 44:
					this.state = 57;
					break;
				case 45:
					this.state = 48;
					if (_li == 6) {
						this.state = 47;
					}
					break;
				case 47:
					this.state = 48;
					// The token values were accepted, but savesettings failed five times; the sub
					// still completes with false.
					Common.LogImpl("13145781", "error onsave settings", 0);
					Common.ReturnFromResumableSub(this, false);
					return;
				case 48:
					this.state = -1;
					Common.Sleep(_ba, this, 200);
					this.state = 60;
					return;
				case 49:
					this.state = 4;
					if ((step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3)) this.state = 3;
					break;
				case 50:
					this.state = 49;
					_li = _li + step3;
					break;
				case 51:
					this.state = 23;
					if ((step8 > 0 && _li <= limit8) || (step8 < 0 && _li >= limit8)) this.state = 7;
					break;
				case 52:
					this.state = 51;
					_li = _li + step8;
					break;
				case 53:
					this.state = 8;
					break;
				case 54:
					this.state = 22;
					break;
				case 55:
					this.state = 27;
					// Plain command with no arguments, logged before its attempt loop.
					_ltmp_string = "savesettings";
					Common.LogImpl("13145761", "savesettings", 0);
					break;
				case 56:
					this.state = 45;
					if ((step33 > 0 && _li <= limit33) || (step33 < 0 && _li >= limit33)) this.state = 29;
					break;
				case 57:
					this.state = 56;
					_li = _li + step33;
					break;
				case 58:
					this.state = 30;
					break;
				case 59:
					this.state = 44;
					break;
				case 60:
					this.state = -1;
					// True only after both exchanges have been acknowledged.
					Common.ReturnFromResumableSub(this, true);
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Starter for the token-values sub.
	 */
	public static Common.ResumableSubWrapper _save_token_values(BA _ba) throws Exception {
		ResumableSub_save_token_values rsub = new ResumableSub_save_token_values(null, _ba);
		rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * The module declares no process-wide variables, so there is nothing to set up here.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}
}
