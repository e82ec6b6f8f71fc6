/*
 * Base screen that sets the shared mainactivity layout and looks up its header title, logo and
 * text views, so subclasses can fill them after calling super.onCreate.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;

public class Add extends Activity{
      TextView head, ed_txt;
      ImageView logo;
      public static Activity fa;

      @Override
	  protected void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);
	    setContentView(R.layout.mainactivity);
	    initailize();
	    // Overwritten on every creation, so it refers to the latest instance.
	    fa=this;
	  }

      private void initailize() {
      	head=(TextView)findViewById(R.id.header_name);
        logo=(ImageView)findViewById(R.id.header_logo);
        ed_txt=(TextView)findViewById(R.id.header_text);
      }



}
