/*
 * Modal dialog in the NormalDialog style with two image buttons. The close button only dismisses.
 * The confirm button calls the listener's onConfirm and then dismisses.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jt11.trafficnews.R;

public class AccidentStatisticsDialog extends Dialog implements View.OnClickListener {


    private ImageView confirmButton;
    private ImageView closeButton;
    private OnDialogConfirmListener listener;

    public AccidentStatisticsDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_accident_statistics_member, null);
        confirmButton = view.findViewById(R.id.define);
        confirmButton.setOnClickListener(this);
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        setContentView(view);
    }

    public void setListener(OnDialogConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; a click from any other view does nothing.
        if (v.getId()==R.id.close){
         dismiss();
        } else if (v.getId() == R.id.define) {
         // The listener is used without a check, so setListener must be called before the confirm
         // button can be tapped.
         listener.onConfirm();
            dismiss();
        }
    }

    public interface OnDialogConfirmListener{
        void onConfirm();
    }
}
