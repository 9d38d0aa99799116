/*
 * Runs an Android screen that connects over Bluetooth serial to one paired device and reads and
 * writes that device's settings. Startup requests six runtime permissions, makes sure Bluetooth is
 * on, finds the paired device by name and connects. Bytes from the link collect in _bt_recv_list,
 * and a 50 ms timer decodes them into _gdevice_response, which command senders poll through
 * _bt_received. The lifecycle code at the top hosts the BA runtime: it raises globals,
 * activity_create and activity_resume, which reach the underscore subs below, and those subs reach
 * views through the static mostCurrent. Five full-screen panels share one spot and the handlers
 * switch which one is visible. The prices, token-values and general-settings buttons stay disabled
 * until a full system-info read has finished.
 */
package biz.zalvobex.pvezmdbexeconfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;

public class configurator extends Activity implements B4AActivity{
	/**
	 * Points at the live instance. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub reaches its views through it, so between pause and the
	 * next resume those subs have no views to reach.
	 */
	public static configurator mostCurrent;
	/**
	 * Shared by onCreate and WaitForLayout. It is false from each onCreate until the first
	 * measured layout, which stops afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * the firsttime flag and also picks whether the shell-mode SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and then reused by every later instance, so
	 * process-level state outlives any one activity.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs. onResume relies on this null to tell a first creation
	 * apart from a plain return to the screen.
	 */
	BA activityBA;
     ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so no more than one such instance is kept.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Cached on the first key event so subExists runs only once per instance. Null means not yet
     * looked up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First instance in the process: it builds the process runtime, loads its table of subs
		// and records the screen density for dip conversions. Later instances skip all of this.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "biz.zalvobex.pvezmdbexeconfig", "biz.zalvobex.pvezmdbexeconfig.configurator");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The process already exists. An older instance that paused without finishing is
			// finished here so that only this one stays active.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (configurator).");
				p.finish();
			}
		}
		// Keeps the runtime marked paused until afterFirstLayout raises the resume event.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws. This is why it comes before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the weak reference to the previous activity runtime. afterFirstLayout stores a
        // fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance because the flag is static and shared with WaitForLayout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is posted 5 ms later. On a
        // false return this method does not post the poll itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main handler every 5 ms until the root layout has a measured size, then starts
	 * afterFirstLayout for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout was already handled or if no instance is current, for example
			// after a pause.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the poll is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps those
			// dimensions once views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity runtime and raises globals, activity_create and activity_resume in
	 * that order. It does nothing unless this instance is still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "biz.zalvobex.pvezmdbexeconfig", "biz.zalvobex.pvezmdbexeconfig.configurator");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands the runtimes to the
        // shell, and the activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "biz.zalvobex.pvezmdbexeconfig.configurator", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals through the main class, then this activity's globals. Both run before
        // activity_create because that handler uses the fields they create.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (configurator) Create " + (isFirst ? "(first time)" : "") + " **");
        // Dispatches to _activity_create with isFirst as its argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let another instance become current. In that case the resume
		// steps are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (configurator) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection because the method does not exist before API 11. Any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Collects menu items added before the options menu is built. They are read in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection, and only when a handler
            // for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item is added by title with its optional icon. When addToBar is set it is also
			// asked to appear on the action bar through reflection on API 11 and later.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, and a click raises that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The selected item id is compared with a fixed value. On a match the home-click event is
        // raised and the selection is reported handled, and every other item falls to the default
        // handling.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
        @Override
         public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            // Lets hooks adjust the menu before it is shown. It always reports that the menu
            // should be displayed.
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
	 protected void onStart() {
		 super.onStart();
		 // Forwards the start and stop lifecycle calls only to registered hooks.
		 processBA.runHook("onstart", this, null);
	}
	 protected void onStop() {
	    super.onStop();
		 processBA.runHook("onstop", this, null);
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus-change event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the lower-cased click event named when the item was built, and
	 * passes the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return configurator.class;
	}
	/**
	 * Runs the keypress event for one key code, either at once or later from the handler. It
	 * finishes the activity when the back key is not consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// Raised synchronously. A null result, when the handler returned nothing, counts as
			// consumed just like true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and cached for the life of this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is posted to the handler and reported consumed at once.
			// The keypress event and any finish happen on the next pass of the message loop.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key runs the event now, and its result decides whether the system
				// handling in super runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
 	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeyDown. The keyup event consumes the key unless its handler
		// returns false.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null)
            return;
        // An instance that was replaced by a newer one skips its pause processing.
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (configurator) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (configurator) Pause event (activity is not paused). **");
        // Raised with the isFinishing flag, so the pause handler can tell a user close from a
        // temporary pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the instance stays current and the runtime is not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause without finishing keeps a weak reference so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate does not try to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Takes back the current role that onPause may have cleared.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns, and it runs only if this instance is still current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries a weak reference to the instance that resumed, so a queued message does not keep a
     * finished activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			configurator current = mostCurrent;
			// Skips the event when another instance became current or this one was collected
			// before the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (configurator) Resume **");
	        // Checked again right before raising, since the current instance can change between
	        // the two checks.
	        if (current != mostCurrent)
	        	return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime gets the result first. Hooks get only the request and result codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Dispatches to _globals, which creates this activity's view and helper wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each requested permission raises its own result event. A grant value of 0 is
        // PackageManager.PERMISSION_GRANTED, so for example a denied permission raises
        // activity_permissionresult with false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the main class of this package by reflection. Any
            // failure, such as a missing class or method, is wrapped and rethrown unchecked, which
            // stops activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Beeper used only at the end of a system-info read. It is initialized there, beeped five times
 * and released.
 */
public static Beeper _bp = null;
/**
 * Async stream over the Bluetooth serial sockets. _ser_connected sets it up with the event prefix
 * bt, so data, errors and termination arrive in _bt_newdata, _bt_error and _bt_terminated.
 */
public static AsyncStreams _bt = null;
/**
 * Counts failed connection attempts in a row. _ser_connected resets it to 0 on success and after
 * the sixth failure.
 */
public static byte _bt_connect_retry = (byte) 0;
/**
 * Set true only by a successful connection. The sysinfo, prices and token-values handlers show a
 * wait message while it is false.
 */
public static boolean _bt_connected = false;
/**
 * Address of the target device, taken from the paired-devices map during startup and reused for
 * every reconnect.
 */
public static String _bt_mac = "";
public static Map _bt_paired_devices = null;
/**
 * Raised by _bt_timer_tick when a batch has been decoded. Senders clear it before writing and poll
 * it to learn that a reply arrived.
 */
public static boolean _bt_received = false;
/**
 * Set while a reconnect is pending so that more stream errors do not start extra connection
 * attempts. _ser_connected clears it on every outcome.
 */
public static boolean _bt_reconnect_in_progress = false;
/**
 * Raw received bytes, appended by _bt_newdata and emptied once _bt_timer_tick turns them into
 * text.
 */
public static List _bt_recv_list = null;
/**
 * Quiet-time timer. It fires 50 ms after the last received chunk and marks the end of one reply.
 */
public static Timer _bt_timer = null;
/**
 * Latest reply from the device, decoded as UTF-8. Each new batch replaces it.
 */
public static String _gdevice_response = "";
/**
 * When true, the next received batch is dropped instead of decoded, and the flag is cleared.
 */
public static boolean _just_start = false;
/**
 * Carriage return followed by line feed, built in _process_globals and appended to text shown to
 * the user.
 */
public static String _lcrlf = "";
/**
 * One-shot 5-second timer. It is started when the general-settings panel opens and hides the
 * progress dialog when it fires.
 */
public static Timer _message_timer = null;
public static boolean _ready_for_command = false;
public static RuntimePermissions _rt = null;
/**
 * Deadline in whole seconds since the epoch, used by the permission waits in activity create.
 */
public static long _rt_timeout = 0L;
public static Serial _ser = null;
/**
 * Counts system-info reads that passed the alive check.
 */
public static byte _sysread = (byte) 0;
public Common __c = null;
public LayoutValues _lv = null;
/**
 * Hub panel with the four navigation buttons. The back key leaves the activity only while this
 * panel is visible.
 */
public PanelWrapper _panel_select = null;
public ButtonWrapper _button_sysinfo = null;
/**
 * System-info panel. Its text box receives the log written by the read steps.
 */
public PanelWrapper _panel_sysinfo = null;
public EditTextWrapper _edit_sysinfo = null;
public ColorDrawable _edit_sysinfo_background = null;
/**
 * Checks whether Bluetooth is on and turns it on, during startup.
 */
public Serial.BluetoothAdmin _bt_admin = null;
public ByteConverter _bc = null;
public Phone.PhoneWakeState _ph = null;
public ButtonWrapper _button_prices = null;
public PanelWrapper _panel_prices = null;
/**
 * Price table with Product and Price columns. Saving reads its rows back by row id 1 to N.
 */
public b4xtable _table_prices = null;
public ButtonWrapper _button_save_prices = null;
/**
 * Input template and dialog shared by the long-click editors of both tables.
 */
public b4xinputtemplate _inputtemplate = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public PanelWrapper _panel_token_values = null;
/**
 * Token table with 16 rows, Channel and Token value. Row id n maps to token index n-1.
 */
public b4xtable _table_token_values = null;
public ButtonWrapper _button_save_token_values = null;
public ButtonWrapper _button_token_values = null;
public ButtonWrapper _button_general_settings = null;
public PanelWrapper _panel_general_settings = null;
/**
 * Serial-number text box. Its text-changed handler caps the length at 12 characters.
 */
public EditTextWrapper _edit_serial_number = null;
public ButtonWrapper _button_serial_number = null;
public ButtonWrapper _button_commit_changes = null;
public ButtonWrapper _button_exe_scaling_factor = null;
public EditTextWrapper _edit_exe_scaling_factor = null;
public ButtonWrapper _button_exe_decimal = null;
public EditTextWrapper _edit_exe_decimal = null;
public ButtonWrapper _button_exe_max_credit = null;
public EditTextWrapper _edit_exe_max_credit = null;
public ButtonWrapper _button_exe_multivend = null;
public EditTextWrapper _edit_exe_multivend = null;
public ButtonWrapper _button_exe_max_change = null;
public EditTextWrapper _edit_exe_max_change = null;
public ButtonWrapper _button_exe_force_vend = null;
public EditTextWrapper _edit_exe_force_vend = null;
public ButtonWrapper _button_exe_vend_timeout = null;
public EditTextWrapper _edit_exe_vend_timeout = null;
public ButtonWrapper _button_exe_price_holding = null;
public EditTextWrapper _edit_exe_price_holding = null;
public b4a.example.dateutils _dateutils = null;
public biz.zalvobex.pvezmdbexeconfig.main _main = null;
public biz.zalvobex.pvezmdbexeconfig.global _global = null;
public biz.zalvobex.pvezmdbexeconfig.rtc _rtc = null;
public biz.zalvobex.pvezmdbexeconfig.save _save = null;
public biz.zalvobex.pvezmdbexeconfig.starter _starter = null;
public biz.zalvobex.pvezmdbexeconfig.sysinfo _sysinfo = null;
public biz.zalvobex.pvezmdbexeconfig.vmc _vmc = null;
public biz.zalvobex.pvezmdbexeconfig.prel _prel = null;
public biz.zalvobex.pvezmdbexeconfig.xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the startup coroutine. The call returns at its first Sleep or WaitFor, and later steps
 * run when the runtime resumes it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs startup as a resumable state machine. resume loops on state, and each case does one step
 * and picks the next state. At a Sleep the case stores the state to continue from and returns, and
 * the runtime calls resume again when the wait ends. State -1 ends the sub, and locals are fields
 * so they survive these exits.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(biz.zalvobex.pvezmdbexeconfig.configurator parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * Passed as null. Expressions such as parent.mostCurrent or parent._rt still work because they
 * name static fields, which Java resolves from the declared type without reading parent.
 */
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _firsttime;
/**
 * Working value for centering the two-column button grid on the hub panel.
 */
long _lleft = 0L;
/**
 * Rows per page for the price table, capped at 16, and reused for the token table.
 */
long _lrow_number = 0L;
b4xtable._b4xtablecolumn _credit_column = null;
b4xtable._b4xtablecolumn _new_column = null;
b4xtable._b4xtablecolumn _token_channel = null;
b4xtable._b4xtablecolumn _token_value = null;
int _lresponse = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one case. A return leaves the sub until the pending Sleep resumes
    // it.
    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 5;
// The layout is loaded first, and every later line works on the views it contains.
parent.mostCurrent._activity.LoadLayout("configurator",mostCurrent.activityBA);
parent.mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Prepared but left disabled. The general-settings button starts it.
_message_timer.Initialize(processBA,"message_timer",(long) (5000));
_message_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Keeps the screen awake while the activity runs.
parent.mostCurrent._ph.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The hub and every content panel take the full device size at the origin, so exactly one covers
// the screen at a time.
parent.mostCurrent._panel_select.setWidth(parent.mostCurrent._lv.Width);
parent.mostCurrent._panel_select.setHeight(parent.mostCurrent._lv.Height);
parent.mostCurrent._panel_select.setTop((int) (0));
parent.mostCurrent._panel_select.setLeft((int) (0));
parent.mostCurrent._panel_sysinfo.setWidth(parent.mostCurrent._lv.Width);
parent.mostCurrent._panel_sysinfo.setHeight(parent.mostCurrent._lv.Height);
parent.mostCurrent._panel_sysinfo.setTop((int) (0));
parent.mostCurrent._panel_sysinfo.setLeft((int) (0));
parent.mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// White background with a corner radius of 30 for the system-info text box.
parent.mostCurrent._edit_sysinfo_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (30));
parent.mostCurrent._edit_sysinfo.setBackground(parent.mostCurrent._edit_sysinfo_background.getObject());
// 8 dip margins on every side: width and height are the panel size minus 16 dip, and left and top
// are 8 dip.
parent.mostCurrent._edit_sysinfo.setWidth((int) (parent.mostCurrent._panel_sysinfo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
parent.mostCurrent._edit_sysinfo.setHeight((int) (parent.mostCurrent._panel_sysinfo.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
parent.mostCurrent._edit_sysinfo.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
parent.mostCurrent._edit_sysinfo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
parent.mostCurrent._edit_sysinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._button_sysinfo.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Two square buttons share the width left after a 15% margin. On a 1000 px wide screen each is
// (1000 - 150) / 2 = 425 px wide and 425 px tall.
parent.mostCurrent._button_sysinfo.setWidth((int) ((parent.mostCurrent._panel_select.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA))/(double)2));
parent.mostCurrent._button_sysinfo.setHeight(parent.mostCurrent._button_sysinfo.getWidth());
_lleft = (long) (0);
// Width of the grid: two buttons plus a 5% gap, so 2 * 425 + 50 = 900 px on a 1000 px screen.
_lleft = (long) (2*parent.mostCurrent._button_sysinfo.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// Centers the grid. (1000 - 900) / 2 = 50, so the left button starts at 50 px and the right one at
// 50 + 425 + 50 = 525 px.
_lleft = (long) ((parent.mostCurrent._panel_sysinfo.getWidth()-_lleft)/(double)2);
parent.mostCurrent._button_sysinfo.setLeft((int) (_lleft));
parent.mostCurrent._button_prices.setLeft((int) (parent.mostCurrent._button_sysinfo.getLeft()+parent.mostCurrent._button_sysinfo.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
parent.mostCurrent._button_prices.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_prices.setWidth((int) ((parent.mostCurrent._panel_select.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA))/(double)2));
parent.mostCurrent._button_prices.setHeight(parent.mostCurrent._button_prices.getWidth());
// Disabled until a complete system-info read enables it, together with the token and
// general-settings buttons.
parent.mostCurrent._button_prices.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._button_token_values.setLeft(parent.mostCurrent._button_sysinfo.getLeft());
// Second grid row: left column, placed 1% of the screen height below the first row.
parent.mostCurrent._button_token_values.setTop((int) (parent.mostCurrent._button_sysinfo.getTop()+parent.mostCurrent._button_sysinfo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
parent.mostCurrent._button_token_values.setWidth((int) ((parent.mostCurrent._panel_select.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA))/(double)2));
parent.mostCurrent._button_token_values.setHeight(parent.mostCurrent._button_token_values.getWidth());
parent.mostCurrent._button_token_values.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Right column of the second row, lined up with the prices button.
parent.mostCurrent._button_general_settings.setLeft(parent.mostCurrent._button_prices.getLeft());
parent.mostCurrent._button_general_settings.setTop(parent.mostCurrent._button_token_values.getTop());
parent.mostCurrent._button_general_settings.setWidth((int) ((parent.mostCurrent._panel_select.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA))/(double)2));
parent.mostCurrent._button_general_settings.setHeight(parent.mostCurrent._button_general_settings.getWidth());
parent.mostCurrent._button_general_settings.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_prices.setWidth(parent.mostCurrent._lv.Width);
parent.mostCurrent._panel_prices.setHeight(parent.mostCurrent._lv.Height);
parent.mostCurrent._panel_prices.setTop((int) (0));
parent.mostCurrent._panel_prices.setLeft((int) (0));
parent.mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Save button 70% wide with a 15% left offset, so it is centered, and placed 10 dip above the
// bottom of the panel.
parent.mostCurrent._button_save_prices.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._button_save_prices.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._button_save_prices.setTop((int) (parent.mostCurrent._panel_prices.getHeight()-parent.mostCurrent._button_save_prices.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._button_save_prices.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
parent.mostCurrent._table_prices._mbase.setWidth((int) (parent.mostCurrent._panel_prices.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._table_prices._mbase.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._table_prices._mbase.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The table runs from 5 dip below the top to 10 dip above the save button.
parent.mostCurrent._table_prices._mbase.setHeight((int) (parent.mostCurrent._button_save_prices.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Rows that fit in the table height, minus 3 for header and controls, capped at 16. A 1200 px
// table with 60 px rows gives 20 - 3 = 17, which is capped to 16.
_lrow_number = (long) ((parent.mostCurrent._table_prices._mbase.getHeight()/(double)parent.mostCurrent._table_prices._rowheight)-3);
if (_lrow_number>16) { 
_lrow_number = (long) (16);};
parent.mostCurrent._table_prices._maximumrowsperpage = (int) (_lrow_number);
// Minimum column width is a third of the panel less 15 px. For 1000 px that is (1000 - 15) / 3 =
// 328 px.
parent.mostCurrent._table_prices._minimumwidth = (int) ((parent.mostCurrent._panel_prices.getWidth()-15)/(double)3);
parent.mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_token_values.setWidth(parent.mostCurrent._lv.Width);
parent.mostCurrent._panel_token_values.setHeight(parent.mostCurrent._lv.Height);
parent.mostCurrent._panel_token_values.setTop((int) (0));
parent.mostCurrent._panel_token_values.setLeft((int) (0));
parent.mostCurrent._button_save_token_values.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._button_save_token_values.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._button_save_token_values.setTop((int) (parent.mostCurrent._panel_token_values.getHeight()-parent.mostCurrent._button_save_token_values.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._button_save_token_values.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
parent.mostCurrent._table_token_values._mbase.setWidth((int) (parent.mostCurrent._panel_token_values.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._table_token_values._mbase.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._table_token_values._mbase.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._table_token_values._mbase.setHeight((int) (parent.mostCurrent._button_save_token_values.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Reuses the price table's row count, since both tables are sized the same way.
parent.mostCurrent._table_token_values._maximumrowsperpage = (int) (_lrow_number);
// Two columns, so half of the panel less 15 px.
parent.mostCurrent._table_token_values._minimumwidth = (int) ((parent.mostCurrent._panel_token_values.getWidth()-15)/(double)2);
parent.mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_general_settings.setWidth(parent.mostCurrent._lv.Width);
parent.mostCurrent._panel_general_settings.setHeight(parent.mostCurrent._lv.Height);
parent.mostCurrent._panel_general_settings.setTop((int) (0));
parent.mostCurrent._panel_general_settings.setLeft((int) (0));
// First settings row: a button 20% wide at 5 dip from the left and a text box 70% wide placed 10
// dip to the right of the button.
parent.mostCurrent._button_serial_number.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_serial_number.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_serial_number.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_serial_number.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._edit_serial_number.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_serial_number.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_serial_number.setTop(parent.mostCurrent._button_serial_number.getTop());
parent.mostCurrent._edit_serial_number.setLeft((int) (parent.mostCurrent._button_serial_number.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._button_exe_scaling_factor.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_scaling_factor.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_scaling_factor.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Each further row sits 5 dip under the previous button and is 6% of the screen height tall. Every
// text box shares the left edge of the serial-number box.
parent.mostCurrent._button_exe_scaling_factor.setTop((int) (parent.mostCurrent._button_serial_number.getTop()+parent.mostCurrent._button_serial_number.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_scaling_factor.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_scaling_factor.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_scaling_factor.setTop(parent.mostCurrent._button_exe_scaling_factor.getTop());
parent.mostCurrent._edit_exe_scaling_factor.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_decimal.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_decimal.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_decimal.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_decimal.setTop((int) (parent.mostCurrent._button_exe_scaling_factor.getTop()+parent.mostCurrent._button_exe_scaling_factor.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_decimal.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_decimal.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_decimal.setTop(parent.mostCurrent._button_exe_decimal.getTop());
parent.mostCurrent._edit_exe_decimal.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_max_credit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_max_credit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_max_credit.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_max_credit.setTop((int) (parent.mostCurrent._button_exe_decimal.getTop()+parent.mostCurrent._button_exe_decimal.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_max_credit.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_max_credit.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_max_credit.setTop(parent.mostCurrent._button_exe_max_credit.getTop());
parent.mostCurrent._edit_exe_max_credit.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_multivend.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_multivend.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_multivend.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_multivend.setTop((int) (parent.mostCurrent._button_exe_max_credit.getTop()+parent.mostCurrent._button_exe_max_credit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_multivend.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_multivend.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_multivend.setTop(parent.mostCurrent._button_exe_multivend.getTop());
parent.mostCurrent._edit_exe_multivend.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_max_change.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_max_change.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_max_change.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_max_change.setTop((int) (parent.mostCurrent._button_exe_multivend.getTop()+parent.mostCurrent._button_exe_multivend.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_max_change.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_max_change.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_max_change.setTop(parent.mostCurrent._button_exe_max_change.getTop());
parent.mostCurrent._edit_exe_max_change.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_force_vend.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_force_vend.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_force_vend.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_force_vend.setTop((int) (parent.mostCurrent._button_exe_max_change.getTop()+parent.mostCurrent._button_exe_max_change.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_force_vend.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_force_vend.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_force_vend.setTop(parent.mostCurrent._button_exe_force_vend.getTop());
parent.mostCurrent._edit_exe_force_vend.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_vend_timeout.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_vend_timeout.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_vend_timeout.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_vend_timeout.setTop((int) (parent.mostCurrent._button_exe_force_vend.getTop()+parent.mostCurrent._button_exe_force_vend.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_vend_timeout.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_vend_timeout.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_vend_timeout.setTop(parent.mostCurrent._button_exe_vend_timeout.getTop());
parent.mostCurrent._edit_exe_vend_timeout.setLeft(parent.mostCurrent._edit_serial_number.getLeft());
parent.mostCurrent._button_exe_price_holding.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._button_exe_price_holding.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._button_exe_price_holding.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent.mostCurrent._button_exe_price_holding.setTop((int) (parent.mostCurrent._button_exe_vend_timeout.getTop()+parent.mostCurrent._button_exe_vend_timeout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent.mostCurrent._edit_exe_price_holding.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_price_holding.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._edit_exe_price_holding.setTop(parent.mostCurrent._button_exe_price_holding.getTop());
// Takes its left edge from the row above, which equals the serial-number box's left edge.
parent.mostCurrent._edit_exe_price_holding.setLeft(parent.mostCurrent._edit_exe_vend_timeout.getLeft());
parent.mostCurrent._button_commit_changes.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
parent.mostCurrent._button_commit_changes.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The commit button is 10 dip below the last settings row, 70% wide and centered with the 15%
// offset.
parent.mostCurrent._button_commit_changes.setTop((int) (parent.mostCurrent._button_exe_price_holding.getHeight()+parent.mostCurrent._button_exe_price_holding.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._button_commit_changes.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Both price columns are numeric and not sortable.
_credit_column = parent.mostCurrent._table_prices._addcolumn("Product",parent.mostCurrent._table_prices._column_type_numbers);
_new_column = parent.mostCurrent._table_prices._addcolumn("Price",parent.mostCurrent._table_prices._column_type_numbers);
_credit_column.Sortable /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_new_column.Sortable /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
// Channel holds text labels and Token value holds numbers. Neither column can be sorted.
_token_channel = parent.mostCurrent._table_token_values._addcolumn("Channel",parent.mostCurrent._table_token_values._column_type_text);
_token_value = parent.mostCurrent._table_token_values._addcolumn("Token value",parent.mostCurrent._table_token_values._column_type_numbers);
_token_channel.Sortable /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_token_value.Sortable /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
// Keeps the channel label column in view when the table scrolls sideways.
parent.mostCurrent._table_token_values._numberoffrozencolumns = (int) (1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Checking permission"),anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 15;
// Coarse location already granted skips to the fine-location check at state 15.
if (parent._rt.Check("android.permission.ACCESS_COARSE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent._rt.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
// Gives the user 20 seconds. The deadline is the current time in seconds plus 20, so with now at
// 50,000 ms it is 70, and the wait ends once now reaches 70,000 ms.
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 8:
this.state = 11;
// Keeps waiting while the permission is still missing and the deadline has not passed. The
// permission is checked again every 500 ms.
if (parent._rt.Check("android.permission.ACCESS_COARSE_LOCATION")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 10;
}
break;

case 10:
this.state = 8;
// State 92 is where the sub resumes after the sleep, and it leads straight back to the check in
// state 8.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 92;
return;

case 11:
this.state = 14;
// Checked once more after the wait, whether it ended by a grant or by the timeout.
if (parent._rt.Check("android.permission.ACCESS_COARSE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without coarse location permission"),anywheresoftware.b4a.keywords.Common.True);
// The refusal message stays up for 3 seconds. Resume state 93 then calls ExitApplication.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 93;
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 25;
// The same request, wait and exit pattern repeats for fine location, and each permission has its
// own state numbers.
if (parent._rt.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
parent._rt.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 18:
this.state = 21;
if (parent._rt.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 20;
}
break;

case 20:
this.state = 18;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 94;
return;

case 21:
this.state = 24;
if (parent._rt.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without  location permission"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 95;
return;

case 24:
this.state = 25;
break;

case 25:
this.state = 35;
// Bluetooth scanning permission, with the same 20-second wait and exit on refusal.
if (parent._rt.Check("android.permission.BLUETOOTH_SCAN")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
parent._rt.CheckAndRequest(processBA,"android.permission.BLUETOOTH_SCAN");
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 28:
this.state = 31;
if (parent._rt.Check("android.permission.BLUETOOTH_SCAN")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 30;
}
break;

case 30:
this.state = 28;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 96;
return;

case 31:
this.state = 34;
if (parent._rt.Check("android.permission.BLUETOOTH_SCAN")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without discover permission"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 97;
return;

case 34:
this.state = 35;
break;

case 35:
this.state = 45;
// Bluetooth connect permission, with the same flow.
if (parent._rt.Check("android.permission.BLUETOOTH_CONNECT")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
parent._rt.CheckAndRequest(processBA,"android.permission.BLUETOOTH_CONNECT");
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 38:
this.state = 41;
if (parent._rt.Check("android.permission.BLUETOOTH_CONNECT")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 40;
}
break;

case 40:
this.state = 38;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 98;
return;

case 41:
this.state = 44;
if (parent._rt.Check("android.permission.BLUETOOTH_CONNECT")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without BT connect permission"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 99;
return;

case 44:
this.state = 45;
break;

case 45:
this.state = 55;
// Bluetooth admin permission, with the same flow.
if (parent._rt.Check("android.permission.BLUETOOTH_ADMIN")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 47;
}
break;

case 47:
this.state = 48;
parent._rt.CheckAndRequest(processBA,"android.permission.BLUETOOTH_ADMIN");
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 48:
this.state = 51;
if (parent._rt.Check("android.permission.BLUETOOTH_ADMIN")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 50;
}
break;

case 50:
this.state = 48;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 100;
return;

case 51:
this.state = 54;
if (parent._rt.Check("android.permission.BLUETOOTH_ADMIN")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without BT admin permission"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 101;
return;

case 54:
this.state = 55;
break;

case 55:
this.state = 65;
// Legacy Bluetooth permission, the last of the six checks.
if (parent._rt.Check("android.permission.BLUETOOTH")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 57;
}
break;

case 57:
this.state = 58;
parent._rt.CheckAndRequest(processBA,"android.permission.BLUETOOTH");
parent._rt_timeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000+20);
break;

case 58:
this.state = 61;
if (parent._rt.Check("android.permission.BLUETOOTH")==anywheresoftware.b4a.keywords.Common.False && _rt_timeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000) {
this.state = 60;
}
break;

case 60:
this.state = 58;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 102;
return;

case 61:
this.state = 64;
if (parent._rt.Check("android.permission.BLUETOOTH")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 63;
}
break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot work without BT permission"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (3000));
this.state = 103;
return;

case 64:
this.state = 65;
break;

case 65:
this.state = 66;
// This progress dialog stays up until _ser_connected or a later dialog replaces or hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Connecting to device"));
// The admin and serial objects are created here, and the serial object's connection result goes to
// _ser_connected.
parent.mostCurrent._bt_admin.Initialize(processBA,"bt_admin");
parent._ser.Initialize("ser");
break;

case 66:
// Bluetooth already on goes straight to reading the paired devices.
if (parent.mostCurrent._bt_admin.IsEnabled()) { 
this.state = 68;
}else {
this.state = 70;
}
break;

case 68:
this.state = 81;
anywheresoftware.b4a.keywords.Common.LogImpl("1459048","BT ON",0);
break;

case 70:
this.state = 71;
_lresponse = 0;
// Modal question. The positive answer enables Bluetooth, and any other answer ends the
// application.
_lresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("This application needs Bluetooth, which is not active. Do you want to activate it now?"),BA.ObjectToCharSequence("Bluetooth inactive!"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
break;

case 71:
if (_lresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 73;
}else {
this.state = 79;
}
break;

case 73:
this.state = 74;
parent.mostCurrent._bt_admin.Enable();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Waiting for Bluetooth..."));
break;

case 74:
this.state = 77;
// Polls until the adapter reports enabled, with no time limit.
if (parent.mostCurrent._bt_admin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) {
this.state = 76;
}
break;

case 76:
this.state = 74;
// Sleep(0) hands control back to the message loop for one pass, so the progress dialog and the
// adapter change can be processed between polls.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 104;
return;

case 77:
this.state = 80;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 79:
this.state = 80;
// Bluetooth was refused, so the app shows a message and exits.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("This application cannot work without Bluetooth"),BA.ObjectToCharSequence("Error!"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 82;
// GetPairedDevices returns a map of paired device names to addresses, and that map replaces the
// one initialized just before.
parent._bt_paired_devices.Initialize();
parent._bt_paired_devices = parent._ser.GetPairedDevices();
break;

case 82:
this.state = 85;
// No paired devices at all, so the user is told to pair the device in system settings and the app
// exits.
if (parent._bt_paired_devices.getSize()==0) { 
this.state = 84;
}
break;

case 84:
this.state = 85;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No Bluetooth paired devices."+parent._lcrlf+"Go to phone settings and pair PICOVEND device"),BA.ObjectToCharSequence("Error!"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

// Looks up the target device's address by its fixed paired name.
case 85:
this.state = 86;
parent._bt_mac = BA.ObjectToString(parent._bt_paired_devices.Get((Object)("PVEZEXE")));
break;

// Goes on to connect only when the name is present in the map.
case 86:
// a missing entry would otherwise come back as the text "null"
if (parent._bt_mac== null || !parent._bt_paired_devices.ContainsKey((Object)("PVEZEXE"))) { 
this.state = 88;
}else {
this.state = 90;
}
break;

case 88:
this.state = 91;
// The target device is not among the paired ones, so the app shows a message and exits.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Device not paired. Please pair using system settings"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 90:
this.state = 91;
// The connect call returns at once, and success or failure arrives later in _ser_connected.
parent._ser.Connect(processBA,parent._bt_mac);
break;

case 91:
this.state = -1;
break;

// States 92 to 104 are resume points after a Sleep. The even-numbered ones go back into their
// polling loops. The others, after the 3-second refusal message, call ExitApplication.
case 92:
this.state = 8;
break;

case 93:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 94:
this.state = 18;
break;

case 95:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 96:
this.state = 28;
break;

case 97:
this.state = 34;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 98:
this.state = 38;
break;

case 99:
this.state = 44;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 100:
this.state = 48;
break;

case 101:
this.state = 54;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 102:
this.state = 58;
break;

case 103:
this.state = 64;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 104:
this.state = 74;
break;

default:
break;
            }
        }
    }
}
/**
 * Back on the hub panel returns false, so HandleKeyDelayed finishes the activity. Back on any
 * other panel returns to the hub and consumes the key. Other keys return false and get the default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
KeyCodes __c = anywheresoftware.b4a.keywords.Common.KeyCodes;
if (_keycode==__c.KEYCODE_BACK) { 
if (mostCurrent._panel_select.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
_disable_all_panels();
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Logs each permission name with its true or false result. The startup flow polls Check rather
// than waiting on this event.
anywheresoftware.b4a.keywords.Common.LogImpl("132112641",_permission+" "+BA.ObjectToString(_result),0);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on a stream error. Unless a reconnect is already pending, it closes the serial link, shows
 * a reconnect dialog, sets the pending flag and reconnects to the stored address. The outcome
 * arrives in _ser_connected.
 */
public static String  _bt_error() throws Exception{
if (_bt_reconnect_in_progress==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_ser.Disconnect();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bluetooth connection lost."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Reconnecting with PVEZEXE"));
_bt_reconnect_in_progress = anywheresoftware.b4a.keywords.Common.True;
_ser.Connect(processBA,_bt_mac);
 };
return "";
}
/**
 * Stopping and starting the timer again restarts its 50 ms wait, so the tick runs only after 50 ms
 * with no new chunk. A reply split across several chunks is then decoded as one message.
 */
public static String  _bt_newdata(byte[] _data) throws Exception{
_bt_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bt_recv_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_data));
_bt_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bt_terminated() throws Exception{
return "";
}
/**
 * Turns one quiet period's bytes into the reply text. It does nothing when the buffer is empty.
 */
public static String  _bt_timer_tick() throws Exception{
byte[] _res_byte = null;
int _i = 0;
_bt_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_bt_recv_list.getSize()>0) { 
_bt_received = anywheresoftware.b4a.keywords.Common.True;
// The first batch after a start is dropped. The buffer is emptied and _bt_received stays true.
if (_just_start==anywheresoftware.b4a.keywords.Common.True) { 
_bt_recv_list.Initialize();
_just_start = anywheresoftware.b4a.keywords.Common.False;
return "";
 };
_res_byte = new byte[_bt_recv_list.getSize()];
{
final int step9 = 1;
final int limit9 = (int) (_bt_recv_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// List entries are boxed signed bytes. Masking with 255 and casting back keeps the same bits, so
// -56 becomes 200 and then the byte -56 again.
_res_byte[_i] = (byte) (Bit.And((int)(BA.ObjectToNumber(_bt_recv_list.Get(_i))),(int) (255)));
 }
};
_bt_recv_list.Clear();
// Decodes the collected bytes as UTF-8 and marks the link ready for the next command.
_gdevice_response = mostCurrent._bc.StringFromBytes(_res_byte,"utf8");
_ready_for_command = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Starts the commit coroutine, which returns at its first wait.
 */
public static void  _button_commit_changes_click() throws Exception{
ResumableSub_button_commit_changes_Click rsub = new ResumableSub_button_commit_changes_Click(null);
rsub.resume(processBA, null);
}
/**
 * Commits the settings through the save module. It shows a dialog that cannot be cancelled, waits
 * for the save sub's complete event, and on a false result shows an error for 2 seconds before
 * hiding the dialog.
 */
public static class ResumableSub_button_commit_changes_Click extends BA.ResumableSub {
public ResumableSub_button_commit_changes_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// The false argument makes the dialog impossible to cancel, so the user cannot start another
// action while the save runs.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Committing settings"),anywheresoftware.b4a.keywords.Common.False);
// Registers this sub to resume when the save sub raises complete. The state set on the next line,
// 5, is where execution continues.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_commit_settings(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
// The complete event carries one Boolean, which is the success flag.
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The error text replaces the progress dialog for 2 seconds, after which state 4 hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
// Every path ends here, so the dialog is hidden whether the save worked or not.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the decimal-point save coroutine.
 */
public static void  _button_exe_decimal_click() throws Exception{
ResumableSub_button_exe_decimal_Click rsub = new ResumableSub_button_exe_decimal_Click(null);
rsub.resume(processBA, null);
}
/**
 * Stores the decimal-point value from the text box in the global settings, then runs the same
 * save, wait and error flow as the commit sub.
 */
public static class ResumableSub_button_exe_decimal_Click extends BA.ResumableSub {
public ResumableSub_button_exe_decimal_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// The text is parsed as a double and narrowed to int and then byte. 2.9 becomes 2 and 300 becomes
// 44. Text that is not a number makes parseDouble throw before anything is saved.
parent.mostCurrent._global._gexe_decimal /*byte*/  = (byte) (int) (Double.parseDouble(parent.mostCurrent._edit_exe_decimal.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving EXE decimal point"),anywheresoftware.b4a.keywords.Common.False);
// The save sub is expected to send the value stored just above.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_decimal(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the force-vend save coroutine.
 */
public static void  _button_exe_force_vend_click() throws Exception{
ResumableSub_button_exe_force_vend_Click rsub = new ResumableSub_button_exe_force_vend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the decimal save, applied to the force-vend value.
 */
public static class ResumableSub_button_exe_force_vend_Click extends BA.ResumableSub {
public ResumableSub_button_exe_force_vend_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Narrowed to a byte as above, so only values from -128 to 127 keep their number.
parent.mostCurrent._global._gexe_force_vend /*byte*/  = (byte) (int) (Double.parseDouble(parent.mostCurrent._edit_exe_force_vend.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving force vend"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_force_vend(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the maximum-change save coroutine.
 */
public static void  _button_exe_max_change_click() throws Exception{
ResumableSub_button_exe_max_change_Click rsub = new ResumableSub_button_exe_max_change_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the maximum-change value, which is held as a long.
 */
public static class ResumableSub_button_exe_max_change_Click extends BA.ResumableSub {
public ResumableSub_button_exe_max_change_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Narrowed to a long, so fractions are dropped. 150.75 becomes 150, while large amounts keep their
// value.
parent.mostCurrent._global._gexe_max_change /*long*/  = (long) (Double.parseDouble(parent.mostCurrent._edit_exe_max_change.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving exe max change"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_max_change(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the maximum-credit save coroutine.
 */
public static void  _button_exe_max_credit_click() throws Exception{
ResumableSub_button_exe_max_credit_Click rsub = new ResumableSub_button_exe_max_credit_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the maximum-credit value.
 */
public static class ResumableSub_button_exe_max_credit_Click extends BA.ResumableSub {
public ResumableSub_button_exe_max_credit_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Stored as a long after truncating any fraction, as with maximum change.
parent.mostCurrent._global._gexe_max_credit /*long*/  = (long) (Double.parseDouble(parent.mostCurrent._edit_exe_max_credit.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving max credit"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_max_credit(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the multivend save coroutine.
 */
public static void  _button_exe_multivend_click() throws Exception{
ResumableSub_button_exe_multivend_Click rsub = new ResumableSub_button_exe_multivend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the multivend value, which is held as a byte.
 */
public static class ResumableSub_button_exe_multivend_Click extends BA.ResumableSub {
public ResumableSub_button_exe_multivend_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Parsed and narrowed to a byte, so 1.0 becomes 1.
parent.mostCurrent._global._gexe_multivend /*byte*/  = (byte) (int) (Double.parseDouble(parent.mostCurrent._edit_exe_multivend.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving multivend/single vend"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_multivend(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the price-holding save coroutine.
 */
public static void  _button_exe_price_holding_click() throws Exception{
ResumableSub_button_exe_price_holding_Click rsub = new ResumableSub_button_exe_price_holding_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the price-holding value.
 */
public static class ResumableSub_button_exe_price_holding_Click extends BA.ResumableSub {
public ResumableSub_button_exe_price_holding_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Narrowed to a byte like the other single-byte settings.
parent.mostCurrent._global._gexe_price_holding /*byte*/  = (byte) (int) (Double.parseDouble(parent.mostCurrent._edit_exe_price_holding.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving price mode"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_price_holding(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the scaling-factor save coroutine.
 */
public static void  _button_exe_scaling_factor_click() throws Exception{
ResumableSub_button_exe_scaling_factor_Click rsub = new ResumableSub_button_exe_scaling_factor_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the scaling factor, held as a byte.
 */
public static class ResumableSub_button_exe_scaling_factor_Click extends BA.ResumableSub {
public ResumableSub_button_exe_scaling_factor_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// 10.6 becomes 10, and values above 127 wrap, so 200 is stored as -56.
parent.mostCurrent._global._gexe_scaling_factor /*byte*/  = (byte) (int) (Double.parseDouble(parent.mostCurrent._edit_exe_scaling_factor.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving scaling factor"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_scaling_factor(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the vend-timeout save coroutine.
 */
public static void  _button_exe_vend_timeout_click() throws Exception{
ResumableSub_button_exe_vend_timeout_Click rsub = new ResumableSub_button_exe_vend_timeout_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same save flow for the vend timeout, which is held as an int.
 */
public static class ResumableSub_button_exe_vend_timeout_Click extends BA.ResumableSub {
public ResumableSub_button_exe_vend_timeout_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Narrowed only to int, so a value such as 600 keeps its number.
parent.mostCurrent._global._gexe_vend_timeout /*int*/  = (int) (Double.parseDouble(parent.mostCurrent._edit_exe_vend_timeout.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving vend timeout"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_exe_vend_timeout(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Shows the general-settings panel filled from the global values read earlier, starts the 5-second
 * timer that hides the progress dialog, and then shows a modal warning. This panel opens without
 * checking the connection flag.
 */
public static String  _button_general_settings_click() throws Exception{
mostCurrent._panel_select.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_serial_number.setText(BA.ObjectToCharSequence(mostCurrent._global._gvmc_serial_number /*String*/ ));
mostCurrent._edit_exe_scaling_factor.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_scaling_factor /*byte*/ ));
mostCurrent._edit_exe_decimal.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_decimal /*byte*/ ));
mostCurrent._edit_exe_max_credit.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_max_credit /*long*/ ));
mostCurrent._edit_exe_multivend.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_multivend /*byte*/ ));
mostCurrent._edit_exe_max_change.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_max_change /*long*/ ));
mostCurrent._edit_exe_force_vend.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_force_vend /*byte*/ ));
mostCurrent._edit_exe_vend_timeout.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_vend_timeout /*int*/ ));
mostCurrent._edit_exe_price_holding.setText(BA.ObjectToCharSequence(mostCurrent._global._gexe_price_holding /*byte*/ ));
_message_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Do not change this settings unless you really know what are you doing. The device may become unusable."),BA.ObjectToCharSequence("Warning"),mostCurrent.activityBA);
return "";
}
/**
 * Shows the price table filled from the global price list. The table's search field is hidden
 * first, even when the handler then stops to wait for the connection.
 */
public static String  _button_prices_click() throws Exception{
mostCurrent._table_prices._searchfield._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_bt_connected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please wait for connection..."),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
mostCurrent._panel_select.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Loads the current global list of [product, price] pairs into the table. Editing the table does
// not change the list until Save is pressed.
mostCurrent._table_prices._setdata(mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ );
return "";
}
/**
 * Starts the price-saving coroutine.
 */
public static void  _button_save_prices_click() throws Exception{
ResumableSub_button_save_prices_Click rsub = new ResumableSub_button_save_prices_Click(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the global price lists from the table, then sends one write command per product over
 * the stream. Each product is tried up to 5 times with a 3-second reply wait per try, and the run
 * stops at the first product that fails every try.
 */
public static class ResumableSub_button_save_prices_Click extends BA.ResumableSub {
public ResumableSub_button_save_prices_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
/**
 * Index of the last price, taken from the list before it is cleared.
 */
long _lpricelist_length = 0L;
int _li = 0;
int _lj = 0;
String _ltmp_string = "";
anywheresoftware.b4a.objects.collections.List _lresponse = null;
long _ltimeout = 0L;
int step4;
int limit4;
int step10;
int limit10;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// The length must be read before Initialize empties the list. Read afterwards, it would be -1 and
// no rows would be copied. With 10 prices it is 9, so indexes 0 to 9 are copied.
_lpricelist_length = (long) (parent.mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1);
parent.mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
parent.mostCurrent._global._gprice_values /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
break;

case 1:
this.state = 4;
this.step4 = 1;
this.limit4 = (int) (_lpricelist_length) ;
// First loop: indexes 0 to the stored last index. State 31 tests the bound and state 32 advances
// the index.
_li = (int) (0) ;
this.state = 31;
break;

case 31:
this.state = 4;
// The loop test is written for either step sign, but with step 1 it is simply li <= limit.
if ((step4 > 0 && _li <= limit4) || (step4 < 0 && _li >= limit4)) this.state = 3;
break;

case 32:
this.state = 31;
_li = ((int)(0 + _li + step4)) ;
break;

case 3:
this.state = 32;
// Table row ids start at 1, so index li reads row li + 1. Each entry becomes an [index, price]
// pair, and the bare price goes into the values list.
parent.mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object[])(new Object[]{(Object)(_li),parent.mostCurrent._table_prices._getrow(_li+1).Get((Object)("Price"))}));
parent.mostCurrent._global._gprice_values /*anywheresoftware.b4a.objects.collections.List*/ .Add(parent.mostCurrent._table_prices._getrow(_li+1).Get((Object)("Price")));
break;

case 4:
this.state = 5;
// Logs the new list size and a marker when copying ends.
anywheresoftware.b4a.keywords.Common.LogImpl("11507338",BA.NumberToString(parent.mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ .getSize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("11507339","Done",0);
break;

case 5:
this.state = 30;
this.step10 = 1;
// Second loop: one write per product, from 0 to the rebuilt size minus 1.
this.limit10 = (int) (parent.mostCurrent._global._gprice_list /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1) ;
_lj = (int) (0) ;
this.state = 33;
break;

case 33:
this.state = 30;
if ((step10 > 0 && _lj <= limit10) || (step10 < 0 && _lj >= limit10)) this.state = 7;
break;

case 34:
this.state = 33;
_lj = ((int)(0 + _lj + step10)) ;
break;

case 7:
this.state = 8;
// Non-cancellable dialog that shows which product is being written.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Save price, product "+BA.NumberToString(_lj)),anywheresoftware.b4a.keywords.Common.False);
// Builds the command text with the product index and the price as a whole number with no grouping,
// so the comma only separates the fields. Example: product 3 at 1250 gives WRITEPRICE(3,1250), and a
// price of 0 is sent as 0.
_ltmp_string = "WRITEPRICE("+BA.NumberToString(_lj)+","+BA.NumberToString((long) (BA.ObjectToNumber(parent.mostCurrent._global._gprice_values /*anywheresoftware.b4a.objects.collections.List*/ .Get(_lj))))+")";
anywheresoftware.b4a.keywords.Common.LogImpl("11507343",_ltmp_string,0);
break;

case 8:
this.state = 26;
// Retry loop: tries 1 to 5. It reuses _li, because the first loop is finished.
this.step14 = 1;
this.limit14 = (int) (5) ;
_li = (int) (1) ;
this.state = 35;
break;

case 35:
this.state = 26;
if ((step14 > 0 && _li <= limit14) || (step14 < 0 && _li >= limit14)) this.state = 10;
break;

case 36:
this.state = 35;
_li = ((int)(0 + _li + step14)) ;
break;

case 10:
this.state = 11;
// A fresh list every try. It is read only on the failure path.
_lresponse = new anywheresoftware.b4a.objects.collections.List();
_lresponse.Initialize();
_ltimeout = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+3000);
// Cleared before the write so that an earlier reply cannot count as the answer to this one.
_bt_received = anywheresoftware.b4a.keywords.Common.False;
// Sends the command as UTF-8 bytes through the async stream. The reply comes back through
// _bt_newdata and _bt_timer_tick.
_bt.Write(_ltmp_string.getBytes("utf8"));
break;

case 11:
this.state = 14;
// Polls every 1 ms until the timer tick reports a reply or 3000 ms pass.
if (_bt_received==anywheresoftware.b4a.keywords.Common.False && _ltimeout>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) {
this.state = 13;
}
break;

case 13:
this.state = 11;
// Sleep(1) lets the message loop run, which is what lets the stream and timer events set
// _bt_received.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 37;
return;

case 37:
this.state = 11;
break;

case 14:
// A reply arrived, so it is checked. No reply means a timeout and a 500 ms pause before the next
// try.
if (_bt_received==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 16;
}else {
this.state = 24;
}
break;

case 16:
this.state = 17;
_bt_received = anywheresoftware.b4a.keywords.Common.False;
break;

case 17:
// indexOf returning 0 means the reply starts with the confirmation text, so a confirmation with
// extra text after it is still accepted.
if (_gdevice_response.indexOf("WRITEPRICEOK")==0) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
// the device confirmed the price, leave the retry loop
this.state = 26;
break;

// Any other reply is logged and the next try starts at once, without the 500 ms pause.
case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("11507357",_gdevice_response,0);
break;

case 22:
this.state = 25;
break;

case 24:
this.state = 25;
// After a timeout the link gets 500 ms before the command is sent again.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 38;
return;

case 38:
this.state = 25;
break;

case 25:
this.state = 36;
break;

case 26:
this.state = 29;
// A confirmation leaves the loop with li between 1 and 5. Five failed tries leave it at 6, since
// the loop increments past the limit, so 6 means this product failed.
if (_li==6) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
// The failure is appended to the system-info log and the view scrolls to the end. The coroutine
// then returns for good, so later products are not written and the error dialog stays up.
mostCurrent._edit_sysinfo.setText(BA.ObjectToCharSequence(mostCurrent._edit_sysinfo.getText()+"NO"+_lcrlf));
mostCurrent._sysinfo._goto_end /*String*/ (mostCurrent.activityBA,mostCurrent._edit_sysinfo);
_lresponse.Add((Object)(anywheresoftware.b4a.keywords.Common.False));
_lresponse.Add((Object)(""));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving price for product "+BA.NumberToString(_lj)));
return;

case 29:
this.state = 34;
break;

case 30:
this.state = -1;
// Every product was confirmed, so a done message shows for 2 seconds and is then hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Done saving prices"));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 39;
return;

case 39:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the token-saving coroutine.
 */
public static void  _button_save_token_values_click() throws Exception{
ResumableSub_button_save_token_values_Click rsub = new ResumableSub_button_save_token_values_Click(null);
rsub.resume(processBA, null);
}
/**
 * Copies the 16 token values from the table into the global array, then runs the save-module sub
 * and waits for its result, as the settings saves do.
 */
public static class ResumableSub_button_save_token_values_Click extends BA.ResumableSub {
public ResumableSub_button_save_token_values_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
int _li = 0;
boolean _lresponse = false;
int step1;
int limit1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
this.step1 = 1;
this.limit1 = (int) (16) ;
_li = (int) (1) ;
this.state = 9;
break;

case 9:
this.state = 4;
if ((step1 > 0 && _li <= limit1) || (step1 < 0 && _li >= limit1)) this.state = 3;
break;

case 10:
this.state = 9;
_li = ((int)(0 + _li + step1)) ;
break;

case 3:
this.state = 10;
// Row ids 1 to 16 map to array slots 0 to 15, so row 1 goes to slot 0. The cell value is converted
// to a number and truncated to int.
parent.mostCurrent._global._gtoken_values[_li-1] = (int) (BA.ObjectToNumber(parent.mostCurrent._table_token_values._getrow(_li).Get((Object)("Token value"))));
break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("11769476","Done",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Saving token values"),anywheresoftware.b4a.keywords.Common.False);
// Waits for the token save sub's complete event, which carries its success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_token_values(parent.mostCurrent.activityBA));
this.state = 11;
return;

case 11:
this.state = 5;
_lresponse = (Boolean) result[0];
break;

case 5:
this.state = 8;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// On failure the message asks the user to press save again, and it stays for 2 seconds.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Press <save> button again"));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
this.state = 12;
return;

case 12:
this.state = 8;
break;

case 8:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the serial-number save coroutine.
 */
public static void  _button_serial_number_click() throws Exception{
ResumableSub_button_serial_number_Click rsub = new ResumableSub_button_serial_number_Click(null);
rsub.resume(processBA, null);
}
/**
 * Stores the serial number text as typed, at most 12 characters because of the text-changed
 * handler, and runs the save flow.
 */
public static class ResumableSub_button_serial_number_Click extends BA.ResumableSub {
public ResumableSub_button_serial_number_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
boolean _lresponse = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Kept as text with no parsing, so unlike the numeric settings it cannot throw here.
parent.mostCurrent._global._gvmc_serial_number /*String*/  = parent.mostCurrent._edit_serial_number.getText();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Saving serial number"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._save._save_serial_number(mostCurrent.activityBA));
this.state = 5;
return;

case 5:
this.state = 1;
_lresponse = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_lresponse==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error saving data. Try again."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 6;
return;

case 6:
this.state = 4;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts the system-info read coroutine.
 */
public static void  _button_sysinfo_click() throws Exception{
ResumableSub_button_sysinfo_Click rsub = new ResumableSub_button_sysinfo_Click(null);
rsub.resume(processBA, null);
}
/**
 * Reads the device's information step by step. Each read sub returns a list whose item 0 is a
 * success flag and item 1 the raw reply, and a parser sub turns item 1 into text and globals. The
 * first failed read shows an error dialog and stops the run, so the other buttons stay disabled.
 */
public static class ResumableSub_button_sysinfo_Click extends BA.ResumableSub {
public ResumableSub_button_sysinfo_Click(biz.zalvobex.pvezmdbexeconfig.configurator parent) {
this.parent = parent;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
anywheresoftware.b4a.objects.collections.List _lresponse = null;
boolean _lresponse_bool = false;
int _li = 0;
int step126;
int limit126;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Without a connection the user is told to wait and the sub ends at once.
if (_bt_connected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please wait for connection..."),anywheresoftware.b4a.keywords.Common.True);
return;

case 4:
this.state = 5;
// Clears the old log and shows only the system-info panel before the reads start.
parent.mostCurrent._edit_sysinfo.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._panel_select.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Liveness check first. Each read gets the stream and the log text box and resumes this sub with
// its result list.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_alive(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 93;
return;

case 93:
this.state = 5;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 5:
// A failed liveness check writes a not-connected line and ends the sub.
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
this.state = 10;
parent.mostCurrent._edit_sysinfo.setText(BA.ObjectToCharSequence(parent.mostCurrent._edit_sysinfo.getText()+"Device is not connected"));
return;

case 9:
this.state = 10;
// Counts reads that passed the liveness check.
parent._sysread = (byte) (_sysread+1);
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("11179673","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
// Reads the device information. Its reply goes to the info parser only when the read succeeds.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_vmc_get_info(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 94;
return;

case 94:
this.state = 11;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 11:
// Item 0 is compared with the boxed true value, and any other value takes the error path.
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("11179679","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
// The raw reply in item 1 is passed as text to the parser, which reports success as a Boolean.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_vmc_info(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 95;
return;

case 95:
this.state = 16;
_lresponse_bool = (Boolean) result[0];
break;

case 15:
this.state = 16;
// A failed read shows the retry message and ends the sub, leaving that dialog up and the later
// reads undone.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 16:
this.state = 17;
// Next read: device settings, with the same check, parse and error pattern.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_vmc_get_settings(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 96;
return;

case 96:
this.state = 17;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 17:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("11179689","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_vmc_settings(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 97;
return;

case 97:
this.state = 22;
_lresponse_bool = (Boolean) result[0];
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 22:
this.state = 23;
// Counter read, with the same pattern.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_get_counters(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 98;
return;

case 98:
this.state = 23;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 23:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.LogImpl("11179699","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_counters(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 99;
return;

case 99:
this.state = 28;
_lresponse_bool = (Boolean) result[0];
break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 28:
this.state = 29;
// Coin and token values read. Its parser is in a different module from the other parsers.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_coin_token_values(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 100;
return;

case 100:
this.state = 29;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 29:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
anywheresoftware.b4a.keywords.Common.LogImpl("11179710","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._prel._prel_coin_token_values(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 101;
return;

case 101:
this.state = 34;
_lresponse_bool = (Boolean) result[0];
break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 34:
this.state = 35;
// Scaling factor read. Parsing it is what fills the global value shown later in general settings.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_scaling_factor(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 102;
return;

case 102:
this.state = 35;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 35:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 37;
}else {
this.state = 39;
}
break;

case 37:
this.state = 40;
anywheresoftware.b4a.keywords.Common.LogImpl("11179720","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_scaling_factor(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 103;
return;

case 103:
this.state = 40;
_lresponse_bool = (Boolean) result[0];
break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 40:
this.state = 41;
// Decimal point read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_decimal(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 104;
return;

case 104:
this.state = 41;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 41:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 43;
}else {
this.state = 45;
}
break;

case 43:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("11179730","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_decimal(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 105;
return;

case 105:
this.state = 46;
_lresponse_bool = (Boolean) result[0];
break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 46:
this.state = 47;
// Maximum credit read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_max_credit(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 106;
return;

case 106:
this.state = 47;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 47:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 49;
}else {
this.state = 51;
}
break;

case 49:
this.state = 52;
anywheresoftware.b4a.keywords.Common.LogImpl("11179740","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_max_credit(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 107;
return;

case 107:
this.state = 52;
_lresponse_bool = (Boolean) result[0];
break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 52:
this.state = 53;
// Multivend read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_multivend(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 108;
return;

case 108:
this.state = 53;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 53:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 55;
}else {
this.state = 57;
}
break;

case 55:
this.state = 58;
anywheresoftware.b4a.keywords.Common.LogImpl("11179750","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_multivend(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 109;
return;

case 109:
this.state = 58;
_lresponse_bool = (Boolean) result[0];
break;

case 57:
this.state = 58;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 58:
this.state = 59;
// Maximum change read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_max_change(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 110;
return;

case 110:
this.state = 59;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 59:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 61;
}else {
this.state = 63;
}
break;

case 61:
this.state = 64;
anywheresoftware.b4a.keywords.Common.LogImpl("11179760","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_max_change(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 111;
return;

case 111:
this.state = 64;
_lresponse_bool = (Boolean) result[0];
break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 64:
this.state = 65;
// Force vend read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_force_vend(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 112;
return;

case 112:
this.state = 65;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 65:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 67;
}else {
this.state = 69;
}
break;

case 67:
this.state = 70;
anywheresoftware.b4a.keywords.Common.LogImpl("11179770","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_force_vend(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 113;
return;

case 113:
this.state = 70;
_lresponse_bool = (Boolean) result[0];
break;

case 69:
this.state = 70;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 70:
this.state = 71;
// Vend timeout read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_vend_timeout(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 114;
return;

case 114:
this.state = 71;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 71:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 73;
}else {
this.state = 75;
}
break;

case 73:
this.state = 76;
anywheresoftware.b4a.keywords.Common.LogImpl("11179780","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_vend_timeout(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 115;
return;

case 115:
this.state = 76;
_lresponse_bool = (Boolean) result[0];
break;

case 75:
this.state = 76;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 76:
this.state = 77;
// Price holding read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_exe_price_holding(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 116;
return;

case 116:
this.state = 77;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 77:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 79;
}else {
this.state = 81;
}
break;

case 79:
this.state = 82;
anywheresoftware.b4a.keywords.Common.LogImpl("11179790","prel "+BA.ObjectToString(_lresponse.Get((int) (1))),0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_exe_price_holding(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,BA.ObjectToString(_lresponse.Get((int) (1)))));
this.state = 117;
return;

case 117:
this.state = 82;
_lresponse_bool = (Boolean) result[0];
break;

case 81:
this.state = 82;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 82:
this.state = 83;
// New prices read. Its parser gets the whole result list rather than only item 1.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._sysinfo._sysinfo_get_new_prices(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo));
this.state = 118;
return;

case 118:
this.state = 83;
_lresponse = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 83:
if (_lresponse.Get((int) (0)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 85;
}else {
this.state = 87;
}
break;

case 85:
this.state = 88;
anywheresoftware.b4a.keywords.Common.LogImpl("11179801","prel ",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._vmc._prel_new_prices(mostCurrent.activityBA,_bt,parent.mostCurrent._edit_sysinfo,_lresponse));
this.state = 119;
return;

case 119:
this.state = 88;
_lresponse_bool = (Boolean) result[0];
break;

case 87:
this.state = 88;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Error reading data. Retry"));
return;

case 88:
this.state = 89;
// Every read succeeded, so an end marker is added to the log.
parent.mostCurrent._edit_sysinfo.setText(BA.ObjectToCharSequence(parent.mostCurrent._edit_sysinfo.getText()+"*** DONE ***"+parent._lcrlf));
// Puts the cursor just before the trailing CR LF, two characters from the end, so the text box
// scrolls to the last line.
parent.mostCurrent._edit_sysinfo.SetSelection(parent.mostCurrent._edit_sysinfo.getText().length()-2,(int) (0));
// Beeper for 100 ms tones at 1000 Hz.
_bp.Initialize((int) (100),(int) (1000));
break;

case 89:
// Five beeps, 100 ms apart, with a Sleep between beeps so the UI stays responsive.
this.state = 92;
this.step126 = 1;
this.limit126 = (int) (5) ;
_li = (int) (1) ;
this.state = 120;
break;

case 120:
this.state = 92;
if ((step126 > 0 && _li <= limit126) || (step126 < 0 && _li >= limit126)) this.state = 91;
break;

case 121:
this.state = 120;
_li = ((int)(0 + _li + step126)) ;
break;

case 91:
this.state = 121;
_bp.Beep();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 122;
return;

case 122:
this.state = 121;
break;

case 92:
this.state = -1;
// Releases the beeper and enables the three buttons that depend on the data read above.
_bp.Release();
parent.mostCurrent._button_prices.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._button_token_values.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._button_general_settings.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

default:
break;
            }
        }
    }
}
/**
 * Shows the token table built from the global token array. The search field is hidden and the
 * connection is checked first.
 */
public static String  _button_token_values_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lresponse = null;
int _li = 0;
mostCurrent._table_token_values._searchfield._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_bt_connected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please wait for connection..."),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
mostCurrent._panel_select.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lresponse = new anywheresoftware.b4a.objects.collections.List();
_lresponse.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (15);
_li = (int) (0) ;
// Indexes 0 to 15 give 16 rows, from Channel #0 to Channel #15, each with its array value. The
// table gives them row ids 1 to 16, which the token save relies on.
for (;_li <= limit5 ;_li = _li + step5 ) {
_lresponse.Add((Object)(new Object[]{(Object)("Channel #"+BA.NumberToString(_li)),(Object)(mostCurrent._global._gtoken_values[_li])}));
 }
};
mostCurrent._table_token_values._setdata(_lresponse);
return "";
}
/**
 * Returns to the hub panel and hides the four content panels. When the price panel was open, it
 * only writes a log line and does not change the price list.
 */
public static String  _disable_all_panels() throws Exception{
if (mostCurrent._panel_prices.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("1524290","AICI REFACE global.gprice_list cu datele din tabel",0);
 };
mostCurrent._panel_select.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_sysinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_prices.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_token_values.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_general_settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _edit_serial_number_textchanged(String _old,String _new) throws Exception{
// Holds the serial number to 12 characters. A 13th character puts the old text back and moves the
// cursor to the end. The text set back has at most 12 characters, so the nested change event
// leaves it alone.
if (_new.length()>12) { 
mostCurrent._edit_serial_number.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edit_serial_number.SetSelection(mostCurrent._edit_serial_number.getText().length(),(int) (0));
 };
return "";
}
public static String  _edit_sysinfo_go_end() throws Exception{
// Moves the cursor to 5 characters before the end of the log text.
mostCurrent._edit_sysinfo.SetSelection(mostCurrent._edit_sysinfo.getText().length()-5,mostCurrent._edit_sysinfo.getText().length()-5);
return "";
}
/**
 * Creates this activity's view and helper wrappers. It runs from initializeGlobals before
 * activity_create, so layout loading finds them ready. It also resets the static address,
 * reconnect flag and just-start flag on every creation.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._panel_select = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button_sysinfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel_sysinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_sysinfo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edit_sysinfo_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._bt_admin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bt_mac = "";
_bt_reconnect_in_progress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_just_start = false;
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._button_prices = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel_prices = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._table_prices = new b4xtable();
mostCurrent._button_save_prices = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._inputtemplate = new b4xinputtemplate();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._dialog = new b4xdialog();
mostCurrent._panel_token_values = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._table_token_values = new b4xtable();
mostCurrent._button_save_token_values = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_token_values = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_general_settings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel_general_settings = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_serial_number = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_serial_number = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_commit_changes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_exe_scaling_factor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_scaling_factor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_decimal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_decimal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_max_credit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_max_credit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_multivend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_multivend = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_max_change = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_max_change = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_force_vend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_force_vend = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_vend_timeout = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_vend_timeout = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_exe_price_holding = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edit_exe_price_holding = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _message_timer_tick() throws Exception{
// Single shot: the timer switches itself off before hiding the progress dialog.
_message_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Creates the objects meant to live for the whole process, such as serial, stream, timers and
 * permissions. The runtime runs it once per process, before the first activity globals.
 */
public static String  _process_globals() throws Exception{
_ser = new anywheresoftware.b4a.objects.Serial();
_bt_paired_devices = new anywheresoftware.b4a.objects.collections.Map();
_bt_timer = new anywheresoftware.b4a.objects.Timer();
_bt_recv_list = new anywheresoftware.b4a.objects.collections.List();
_bt_received = false;
_ready_for_command = false;
// Character 13 followed by character 10 gives the CR LF line ending.
_lcrlf = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_gdevice_response = "";
_bt_connected = anywheresoftware.b4a.keywords.Common.False;
_bp = new anywheresoftware.b4a.audio.Beeper();
_bt_connect_retry = (byte) (0);
_bt = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_sysread = (byte) (0);
_message_timer = new anywheresoftware.b4a.objects.Timer();
_rt = new anywheresoftware.b4a.objects.RuntimePermissions();
_rt_timeout = (long) (0);
return "";
}
/**
 * Result of every connect attempt. It clears the receive buffer and the reconnect flag. On success
 * it wires the stream and sets the connected flag. On failure it retries the stored address up to
 * five more times before giving up with a message.
 */
public static String  _ser_connected(boolean _success) throws Exception{
_bt_recv_list.Initialize();
_bt_reconnect_in_progress = anywheresoftware.b4a.keywords.Common.False;
if (_success) { 
_bt_connect_retry = (byte) (0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
// Wraps the serial input and output streams. The bt prefix routes stream events to _bt_newdata,
// _bt_error and _bt_terminated.
_bt.Initialize(processBA,_ser.getInputStream(),_ser.getOutputStream(),"bt");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// When wiring the stream fails, the connected flag stays false and a modal error is shown.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Serial port assign error."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
return "";
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Device connected"),anywheresoftware.b4a.keywords.Common.False);
// The timer is created here but left disabled, and _bt_newdata starts it when the first chunk
// arrives.
_bt_timer.Initialize(processBA,"bt_timer",(long) (50));
_bt_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bt_received = anywheresoftware.b4a.keywords.Common.False;
_bt_connected = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// With failures counted from 0, attempts 1 to 5 each reconnect. The sixth failure brings the count
// to 6, which is above 5, so the user gets a message and the counter goes back to 0.
_bt_connect_retry = (byte) (_bt_connect_retry+1);
_bt_connected = anywheresoftware.b4a.keywords.Common.False;
if (_bt_connect_retry>5) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connection failed. Try again or select another device."),BA.ObjectToCharSequence("Error!"),mostCurrent.activityBA);
_bt_connect_retry = (byte) (0);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Connecting to device PVEZEXEF"));
// Marks a reconnect as pending so that _bt_error does not start another one.
_bt_reconnect_in_progress = anywheresoftware.b4a.keywords.Common.True;
_ser.Connect(processBA,_bt_mac);
 };
 };
// Runs on every path as the last step.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _table_prices_cellclicked(String _columnid,long _rowid) throws Exception{
return "";
}
/**
 * Starts the price cell editor for a long-pressed cell.
 */
public static void  _table_prices_celllongclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_table_prices_CellLongClicked rsub = new ResumableSub_table_prices_CellLongClicked(null,_columnid,_rowid);
rsub.resume(processBA, null);
}
/**
 * Edits one price cell through the shared number dialog. On OK the table's own data store is
 * updated and the table refreshed, and the global price list changes only when Save is pressed.
 */
public static class ResumableSub_table_prices_CellLongClicked extends BA.ResumableSub {
public ResumableSub_table_prices_CellLongClicked(biz.zalvobex.pvezmdbexeconfig.configurator parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
String _columnid;
long _rowid;
b4xtable._b4xtablecolumn _column = null;
String _value = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Product cells cannot be edited, and a long press on them returns without any message.
if ((_columnid).equals("Product")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_column = parent.mostCurrent._table_prices._getcolumn(_columnid);
// The current value is formatted with at least one integer digit and no fraction digits, and it
// seeds the dialog.
_value = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(parent.mostCurrent._table_prices._getrow(_rowid).Get((Object)(_columnid))),(int) (1),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("11376262",_columnid,0);
parent.mostCurrent._inputtemplate._initialize /*String*/ (mostCurrent.activityBA);
// Sets the shared template up for number entry before it is shown.
parent.mostCurrent._inputtemplate._configurefornumbers /*String*/ (anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// The dialog is attached to the first child view of the price panel.
parent.mostCurrent._dialog._initialize /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent.mostCurrent._panel_prices.GetView((int) (0)).getObject()));
parent.mostCurrent._inputtemplate._text /*String*/  = _value;
// The title names the column and the product number of that row.
parent.mostCurrent._inputtemplate._lbltitle /*anywheresoftware.b4a.objects.B4XViewWrapper*/ .setText(BA.ObjectToCharSequence(_column.Id /*String*/ +" for product "+anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(parent.mostCurrent._table_prices._getrow(_rowid).Get((Object)("Product"))),(int) (1),(int) (0))));
// Waits for the dialog. The result is an int compared with the positive response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._inputtemplate,"OK","","CANCEL"));
this.state = 9;
return;

case 9:
this.state = 5;
_result = (Integer) result[0];
break;

case 5:
this.state = 8;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Writes the entered text into the table's data store for this row id, using the column's SQL
// name, and refresh then redraws the visible page.
parent.mostCurrent._table_prices._sql1 /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE data SET "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_column.SQLID /*String*/ ))+" = ? WHERE rowid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._inputtemplate._text /*String*/ ,BA.NumberToString(_rowid)}));
parent.mostCurrent._table_prices._refresh /*String*/ ();
break;

case 8:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public static String  _table_prices_dataupdated() throws Exception{
return "";
}
public static String  _table_token_values_cellclicked(String _columnid,long _rowid) throws Exception{
return "";
}
/**
 * Starts the token cell editor for a long-pressed cell.
 */
public static void  _table_token_values_celllongclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_table_token_values_CellLongClicked rsub = new ResumableSub_table_token_values_CellLongClicked(null,_columnid,_rowid);
rsub.resume(processBA, null);
}
/**
 * Same editor as the price table, for the token values. Channel labels are refused with a message.
 */
public static class ResumableSub_table_token_values_CellLongClicked extends BA.ResumableSub {
public ResumableSub_table_token_values_CellLongClicked(biz.zalvobex.pvezmdbexeconfig.configurator parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
biz.zalvobex.pvezmdbexeconfig.configurator parent;
String _columnid;
long _rowid;
b4xtable._b4xtablecolumn _column = null;
String _value = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Channel labels cannot be edited. The user gets a short message and the sub ends.
if ((_columnid).equals("Channel")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot edit this field"),anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 5;
_column = parent.mostCurrent._table_token_values._getcolumn(_columnid);
// Seeds the dialog with the current token value, with no fraction digits.
_value = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(parent.mostCurrent._table_token_values._getrow(_rowid).Get((Object)(_columnid))),(int) (1),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("11638407",BA.NumberToString(_rowid),0);
parent.mostCurrent._inputtemplate._initialize /*String*/ (mostCurrent.activityBA);
parent.mostCurrent._inputtemplate._configurefornumbers /*String*/ (anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// Attached to the first child view of the token panel this time.
parent.mostCurrent._dialog._initialize /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent.mostCurrent._panel_token_values.GetView((int) (0)).getObject()));
parent.mostCurrent._inputtemplate._text /*String*/  = _value;
// The title shows the column name and the row's channel label.
parent.mostCurrent._inputtemplate._lbltitle /*anywheresoftware.b4a.objects.B4XViewWrapper*/ .setText(BA.ObjectToCharSequence(_column.Id /*String*/ +" for channel "+BA.ObjectToString(parent.mostCurrent._table_token_values._getrow(_rowid).Get((Object)("Channel")))));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._inputtemplate,"OK","","CANCEL"));
this.state = 9;
return;

case 9:
this.state = 5;
_result = (Integer) result[0];
break;

case 5:
this.state = 8;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Updates the token cell in the table's data store. The global array is written only by the token
// save button.
parent.mostCurrent._table_token_values._sql1 /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE data SET "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_column.SQLID /*String*/ ))+" = ? WHERE rowid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._inputtemplate._text /*String*/ ,BA.NumberToString(_rowid)}));
parent.mostCurrent._table_token_values._refresh /*String*/ ();
break;

case 8:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public static String  _table_token_values_dataupdated() throws Exception{
return "";
}
//complete sub 
public static void _complete(boolean _success) throws Exception{}
}
