/*
 * Fetches the server's version endpoint on a background thread and reads the whole body as JSON.
 * It copies the body's verTitle string into a VersionInfoDataObject and delivers that object to
 * the caller's callback on the main thread.
 */
package kr.co.elbevan.dannian.studycube.connection.service;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

import kr.co.elbevan.dannian.studycube.connection.model.VersionInfoDataObject;
import kr.co.elbevan.dannian.studycube.connection.util.APIResponseCallBack;
import kr.co.elbevan.dannian.studycube.connection.util.L;

public class ConnectionService {

    static final String SERVER_URL = "http://localhost:8080/";
    static final ConnectionService instance = new ConnectionService();

    public static ConnectionService getInstance() {
        return instance;
    }

    public void CallAPIVersionInfo(Context context, final APIResponseCallBack callBack) {
        // The Handler is bound to the main looper, so the runnable posted later runs on the UI
        // thread rather than on the worker thread.
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Scanner in = new Scanner(new URL(SERVER_URL + "version").openStream(), "UTF-8")) {
                    final VersionInfoDataObject data = new VersionInfoDataObject();
                    // The \\A delimiter matches only at the start of the input, so next() returns
                    // the entire response body as a single token.
                    data.verTitle = new JSONObject(in.useDelimiter("\\A").next()).getString("verTitle");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.recivedCallBack(data);
                        }
                    });
                } catch (Exception e) {
                    // Any network or JSON failure is only logged, and the callback is not invoked
                    // in that case.
                    L.e("ConnectionService", e.toString());
                }
            }
        }).start();
    }
}
