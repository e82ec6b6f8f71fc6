package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.adapter.PushMsgListAdapter;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

/**
 * Lists the push messages kept in push_msg_list, read into Constant.push_msg_list each time the
 * screen opens (GCMNotificationIntentService opens it for every new message). The list shows each
 * message cut short; tapping one shows it whole.
 */
public class PushMessageActivity extends Activity {

	ListView lv;
	TextView no_msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message);
		lv = (ListView) findViewById(R.id.push_msg_list);
		no_msg = (TextView) findViewById(R.id.push_no_msg);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				Constant.selected_push_position = pos;
				new AlertDialog.Builder(PushMessageActivity.this)
						.setTitle("Message")
						.setMessage(Constant.push_msg_list.get(pos))
						.setPositiveButton("Ok", null)
						.show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Constant.push_msg_list = new CommonManager(getApplicationContext()).getPushList();
		lv.setAdapter(new PushMsgListAdapter(this, Constant.push_msg_list));
		no_msg.setVisibility(Constant.push_msg_list.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
