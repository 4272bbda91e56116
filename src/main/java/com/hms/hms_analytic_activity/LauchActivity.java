/*
 * Launch screen that asks for privacy consent once, fetches this app's platform parameters, then
 * starts SplashActivity. The consent flag is kept in the private "test" preferences under "isYes":
 * while getString still returns its "false" default, the consent layout is shown, where Yes starts
 * the fetch and stores "Yes" and No ends the process; otherwise the fetch starts at once.
 * checkAppsInfo posts the package name on a worker thread, hands the returned platformParams to
 * PlatformManager, then posts onStartup to the main thread, which reads the keys from
 * PlatformManager and so must follow that store.
 */
package com.hms.hms_analytic_activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DefaultCompany.hms.R;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauchActivity extends Activity {
    /**
     * checkAppsInfo's worker thread posts onStartup through this main-looper handler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private Button Btn_yes;
    private Button Btn_No;
    /**
     * Consent layout, reassigned by each onCreate; static, so it holds the latest instance's view.
     */
    public    static   RelativeLayout  m_view ;

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_view = (RelativeLayout) getLayoutInflater().inflate(R.layout.yinsi, null);



        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        SharedPreferences mySharedPreferences = getSharedPreferences("test",
                Activity.MODE_PRIVATE);
        // Created up front so the Yes listener below can capture it.
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        String  GetYes_OrNo = mySharedPreferences.getString("isYes", "false");
        Log.e("Laya: ", "GetYes_OrNo" + GetYes_OrNo);
        if(GetYes_OrNo == "false"){



        // The consent layout is added only in this branch; when consent is stored the activity
        // shows no layout of its own before moving on.
        addContentView(m_view, params);

        textView = m_view.findViewById(R.id.yinsiText);
        textView.setMovementMethod(new ScrollingMovementMethod());
        Btn_yes = m_view.findViewById(R.id.Yes);
        Btn_No = m_view.findViewById(R.id.No);


        Btn_yes.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The commit below runs on the UI thread before this handler returns, so it
                // completes before the posted onStartup can run.
                checkAppsInfo();
                editor.putString("isYes","Yes");
                editor.commit();
            }
        });
        Btn_No.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Ends the whole process, so neither the fetch nor SplashActivity starts.
                System.exit(0) ;
            }
        });}
       else{
            checkAppsInfo();
        }


        }
    public void checkAppsInfo(){
        // Network I/O runs on a new thread because Android forbids it on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(Constants.CHECK_APPS_INFO_URL);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                    conn.setConnectTimeout(6000);

                    conn.setRequestMethod("POST");

                    // A request body needs output enabled; without it getOutputStream throws.
                    conn.setDoOutput(true);

                    conn.setUseCaches(false);

                    OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(),"UTF-8");

                    // Form body with a leading '&', e.g. "&appPackage=com.example.game" for that
                    // package name.
                    out.write("&appPackage=" + getPackageName());

                    Log.e("appPackage", getPackageName() );

                    out.flush();

                    // The connection is already open from getOutputStream, so this call has no
                    // further effect.
                    conn.connect();

                    // An HTTP error status makes getInputStream throw IOException, which skips to
                    // the catch.
                    InputStream is = conn.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder sb = new StringBuilder();

                    String line;

                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }

                    // The response must be a JSON object with a platformParams array. Otherwise a
                    // JSONException is thrown and no params are set.
                    final JSONObject jsonObject = new JSONObject(sb.toString());
                    Log.e("Laya", "platformParams:" + sb.toString());


                    JSONArray json = jsonObject.getJSONArray("platformParams");

                    // Replaces the singleton's whole array from this worker thread.
                    PlatformManager.getInstance().setPlatformParams(json);

                    is.close();
                } catch (IOException e) {

                    // Both catches only log, so after an I/O or JSON error control still reaches
                    // the post below.
                    Log.e("LayaBox_responseText", e.getMessage());

                    e.printStackTrace();
                } catch (JSONException e) {

                    Log.e("LayaBox_responseText", e.getMessage());

                    e.printStackTrace();
                }
                // onStartup initialises the SDKs and starts an activity, so it is posted to the
                // main thread. After a failed fetch the game still starts, with no ids.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStartup();
                    }
                });
            }
        }.start();
    }
    /**
     * Must run on the main thread after the fetch; each key it reads is "" when no platform entry
     * matched.
     */
    public void  onStartup(){
        UMConfigure.setLogEnabled(true);
        String uMAppKey = PlatformManager.getInstance().getUMAppKey();
        // Umeng is initialised with channel "ddy" and the phone device type.
        UMConfigure.init(this, uMAppKey, "ddy", UMConfigure.DEVICE_TYPE_PHONE, "");

        String MEDIA_ID = PlatformManager.getInstance().getAppKey();

        Log.e("Laya", "UMAppKey:" + uMAppKey + "MEDIA_ID:" + MEDIA_ID);

        // getApplication passes an app-wide context, which outlives this activity that finishes
        // below.
        VivoAdManager.getInstance().init(getApplication(), MEDIA_ID );

        VivoAdManager.getInstance().repairNavigationBar(true);

        VOpenLog.setEnableLog(true);

        Intent intent = new Intent(LauchActivity.this, SplashActivity.class);

        startActivity(intent);

        // Finishing removes the launch screen from the back stack, so Back from the splash does
        // not return here.
        finish();
    }

}
