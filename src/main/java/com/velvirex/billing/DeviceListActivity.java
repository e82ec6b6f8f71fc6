/*
 * Shows the device's paired Bluetooth devices and hands the chosen one's address back to the
 * caller. onCreate builds each row as name, newline, address, and keeps the bare addresses apart
 * so a tapped position maps straight to an address without parsing the row text.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the paired Bluetooth devices. Tapping one returns RESULT_OK with its address in
 * EXTRA_DEVICE_ADDRESS and closes this screen; Back returns RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity {

	public static String EXTRA_DEVICE_ADDRESS = "device_address";

	// Addresses in the same order as the rows of the list
	private List<String> mAddresses = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// Set first, so any exit other than a tap reports cancel.
		setResult(Activity.RESULT_CANCELED);

		TextView title = (TextView) findViewById(R.id.title_paired_devices);
		ListView list = (ListView) findViewById(R.id.paired_devices);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);

		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> paired = null;
		// getDefaultAdapter gives null where the device has no Bluetooth; the list then stays
		// empty and the title says so.
		if (bluetoothAdapter != null) {
			paired = bluetoothAdapter.getBondedDevices();
		}
		if (paired != null && paired.size() > 0) {
			for (BluetoothDevice device : paired) {
				String name = device.getName();
				// A device with no name still gets a row, with an empty first line above its
				// address.
				adapter.add((name != null ? name : "") + "\n" + device.getAddress());
				mAddresses.add(device.getAddress());
			}
		} else {
			title.setText("No paired devices");
		}
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				// The position works as an index because each row was added together with its
				// address.
				intent.putExtra(EXTRA_DEVICE_ADDRESS, mAddresses.get(position));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
