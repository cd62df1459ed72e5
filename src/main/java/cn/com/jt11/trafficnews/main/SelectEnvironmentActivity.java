/*
 * Lets the user choose the server environment the app calls, then opens MainActivity. onCreate
 * binds the four buttons, then straight away starts MainActivity and finishes. A click writes one
 * environment's API, upgrade, course and mobile URLs into static SharedPrefs fields, calls
 * applyEnvironment, and then opens MainActivity the same way.
 */
package cn.com.jt11.trafficnews.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

public class SelectEnvironmentActivity extends MainBaseActivity {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button5)
    Button button5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_environment);

        ButterKnife.bind(this);

        // This runs in every onCreate, so MainActivity is opened and this screen finished without
        // waiting for the user to choose.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.button, R.id.button2, R.id.button3, R.id.button5})
    public void onClick(View view) {
        // The cases cover all four ids registered with @OnClick, so each handled click sets one
        // full group of URLs before the steps after the switch.
        switch (view.getId()) {
            // Each case assigns all four URLs together, so the API, upgrade, course and mobile
            // endpoints always point at the same environment.
            case R.id.button:
                SharedPrefs.apiUrl = "https://api-test.news-app.example/api";
                SharedPrefs.upgradeUrl = "https://upgrade-test.news-app.example";
                SharedPrefs.courseUrl = "https://api-test.news-app.example/api/course";
                SharedPrefs.mobileUrl = "http://m-test.news-app.example";
                break;
            case R.id.button2:
                SharedPrefs.apiUrl = "https://api-pre.news-app.example/api";
                SharedPrefs.upgradeUrl = "https://upgrade-pre.news-app.example";
                SharedPrefs.courseUrl = "https://api-pre.news-app.example/api/course";
                SharedPrefs.mobileUrl = "http://m-pre.news-app.example";
                break;
            case R.id.button3:
                SharedPrefs.apiUrl = "https://api.news-app.example/api";
                SharedPrefs.upgradeUrl = "https://upgrade.news-app.example";
                SharedPrefs.courseUrl = "https://api.news-app.example/api/course";
                SharedPrefs.mobileUrl = "https://m.news-app.example";
                break;
            case R.id.button5:
                SharedPrefs.apiUrl = "https://api-dev.news-app.example/api";
                SharedPrefs.upgradeUrl = "https://upgrade-dev.news-app.example";
                SharedPrefs.courseUrl = "https://api-dev.news-app.example/api/course";
                SharedPrefs.mobileUrl = "https://m-dev.news-app.example";
                break;
        }
        // Runs only after the switch has assigned all four fields, so it is called once the chosen
        // environment's values are in place.
        SharedPrefs.applyEnvironment();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to the picker.
        finish();
    }
}
