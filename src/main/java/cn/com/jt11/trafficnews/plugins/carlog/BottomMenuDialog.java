/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists
 * CarLogCommonBean.DataBean entries in a RecyclerView and reports the tapped entry's name and
 * value. setData refills the list that the adapter shares, a tap marks that entry's value as
 * selected in the adapter and calls the listener, and resetSelection clears the mark. A listener
 * must be set through setListener before any item is tapped.
 */
package cn.com.jt11.trafficnews.plugins.carlog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.BottomMenuDialogRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogCommonBean;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog extends Dialog {

    private final BottomMenuDialogRecyclerviewAdapter adapter;
    private RecyclerView recyclerView;
    private List<CarLogCommonBean.DataBean> dataList;
    private OnItemSelectedListener listener;

    public BottomMenuDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // Inflated with no parent because the dialog has no container yet; setContentView attaches
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_menu_dialog, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The window is as wide as the screen and as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The adapter is given this same list instance, and setData only changes it in place, so
        // the adapter always reads the current entries.
        dataList = new ArrayList<>();
        //获取控件
        recyclerView = view.findViewById(R.id.bottom_menu_dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BottomMenuDialogRecyclerviewAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BottomMenuDialogRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is marked before the listener runs; with no listener set, the
                // listener call throws a NullPointerException after the mark is made.
                adapter.setSelectedValue(dataList.get(position).getDictValue());
                listener.onItemSelected(dataList.get(position).getDictName(), dataList.get(position).getDictValue());
            }
        });
    }

    public void resetSelection() {
        if (null != adapter) {
            adapter.setSelectedValue("");
        }
    }

    //更新数据
    public void setData(List<CarLogCommonBean.DataBean> dataBeans) {
        // The list is cleared before addAll, so a null argument throws only after the old entries
        // are gone, leaving the dialog empty.
        dataList.clear();
        dataList.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(String dictName,String dictValue);
    }
}
