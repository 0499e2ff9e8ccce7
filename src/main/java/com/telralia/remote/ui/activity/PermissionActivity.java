/*
 * Holds app start-up until six runtime permissions are granted. onCreate collects the ones not yet
 * granted into pendingPermissions and requests them on API 23 and above; on older APIs it goes
 * straight to proceedOrExit. onRequestPermissionsResult removes each granted permission from that
 * list. proceedOrExit then either opens WelcomeActivity and finishes, or shows a denial toast and
 * finishes after three seconds if anything is still pending.
 */
package com.telralia.remote.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
	/**
	 * The same request code is used for the permission request and for the WelcomeActivity launch.
	 * Both result callbacks compare against it.
	 */
	public static int REQUEST_CODE = 1193046;
	public String[] permissions = new String[]{
			Manifest.permission.INTERNET,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.ACCESS_WIFI_STATE,
			Manifest.permission.CAMERA};
	/**
	 * Permissions from the array that still lack a grant. An empty list means start-up continues.
	 */
	public List<String> pendingPermissions = new ArrayList<String>();

	public void proceedOrExit(){
		if(pendingPermissions.isEmpty()){
			Intent intent = new Intent(PermissionActivity.this, WelcomeActivity.class);
			startActivityForResult(intent, REQUEST_CODE);
			finish();
		} else {
			Toast.makeText(this, "PERMISSION DENIED!", Toast.LENGTH_LONG).show();
			// The toast stays visible for 3000 ms before the activity closes.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 3000);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_CODE){
			switch (resultCode){
				case RESULT_CANCELED:
					finish();
					break;
			}
		} else {
			proceedOrExit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for(String permission: permissions){
				// The check is made against this app's own process and user ids.
				if(checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED){
					pendingPermissions.add(permission);
				}
			}

			if(!pendingPermissions.isEmpty()){
				requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_CODE);
			} else { // Permission granted
				proceedOrExit();
			}
		} else { // API level lower than 23
			proceedOrExit();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// On older APIs this callback changes nothing and returns without calling proceedOrExit.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // API level lower than 23
			return;
		}

		if(requestCode == REQUEST_CODE){
			// Each grantResults entry is matched to the requested name at the same index. A name
			// is removed from pending only if it is granted and also appears in this.permissions.
			// For example, requesting CAMERA and RECORD_AUDIO with results granted then denied
			// leaves RECORD_AUDIO pending, so the activity exits.
			for (int i = 0; i < grantResults.length; ++i){
				for(String permission : this.permissions){
					if(permissions[i].equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED){
						pendingPermissions.remove(permission);
					}
				}
			}
		}
		proceedOrExit();
	}


}
