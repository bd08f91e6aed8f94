// Replacement for the runtime's USB manager wrapper, over Android's own UsbManager.
package anywheresoftware.b4a.objects.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class UsbManagerWrapper {
	private static final String ACTION_USB_PERMISSION = "MSM.Racon.USB_PERMISSION";
	private UsbManager manager;

	public void Initialize() {
		manager = (UsbManager) BA.applicationContext.getSystemService(Context.USB_SERVICE);
	}

	public UsbDeviceWrapper[] GetDevices() {
		ArrayList<UsbDeviceWrapper> devices = new ArrayList<UsbDeviceWrapper>();
		for (UsbDevice d : manager.getDeviceList().values()) {
			UsbDeviceWrapper w = new UsbDeviceWrapper();
			w.device = d;
			devices.add(w);
		}
		return devices.toArray(new UsbDeviceWrapper[0]);
	}

	public boolean HasPermission(UsbDevice device) {
		return manager.hasPermission(device);
	}

	/** Asks Android for the permission; the answer comes later, as the user gives it. */
	public void RequestPermission(UsbDevice device) {
		Context c = BA.applicationContext;
		Intent answer = new Intent(ACTION_USB_PERMISSION).setPackage(c.getPackageName());
		manager.requestPermission(device, PendingIntent.getBroadcast(c, 0, answer, PendingIntent.FLAG_IMMUTABLE));
	}

	public static class UsbDeviceWrapper {
		private UsbDevice device;

		public UsbDevice getObject() {
			return device;
		}

		public String getDeviceName() {
			return device.getDeviceName();
		}

		public int getDeviceId() {
			return device.getDeviceId();
		}

		public int getDeviceClass() {
			return device.getDeviceClass();
		}

		public int getDeviceSubclass() {
			return device.getDeviceSubclass();
		}

		public int getProductId() {
			return device.getProductId();
		}

		public int getVendorId() {
			return device.getVendorId();
		}
	}
}
