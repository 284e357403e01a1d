/*
 * Shows a titled single-choice dialog as soon as it is constructed, with the first entry checked
 * and each click passed to the given listener.
 */
package lorbevo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dev_Sel extends AlertDialog.Builder{

	public Dev_Sel(Context cnt,
			CharSequence[] act_s, DialogInterface.OnClickListener call_back) {
		super(cnt);
		this.setTitle("please select");
		
		this.setIcon(android.R.drawable.ic_dialog_info);
		
		this.setSingleChoiceItems(act_s, 0, call_back);
		
		this.show();
	}
}
