package biz.zalvobex.pvezmdbexeconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity. It opens configurator, the app's one screen, and closes. Its
 * initializeProcessGlobals, which configurator calls by reflection, runs every module's process
 * globals once per process.
 */
public class main extends Activity {
    private static boolean processGlobalsRun = false;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, configurator.class));
		finish();
	}
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
		    main.processGlobalsRun = true;
		    try {
		        global._process_globals();
		        configurator._process_globals();
		        save._process_globals();
		        sysinfo._process_globals();
		        vmc._process_globals();
		        prel._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }
}
