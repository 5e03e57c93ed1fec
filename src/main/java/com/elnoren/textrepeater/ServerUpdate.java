/*
 * Fetches a small JSON document in the background and, if its update field is anything other than
 * "0", shows a dialog holding a web view that loads a page. doInBackground writes value, and
 * onPostExecute reads it afterwards on the UI thread. value starts as "0", so any failure means no
 * dialog.
 */
package com.elnoren.textrepeater;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;

public class ServerUpdate extends AsyncTask<String, String, String> {
    private Context ctx;
    private String value;

    //Set Context
    ServerUpdate(Context ctx) {
        this.ctx = ctx;
        value = "0";

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... strings) {
        try
        {
            URL url = new URL("https://app-updates.example/text-repeater-update.txt");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
            String buffer,line;
            buffer = "";

            while((line = bufferedReader.readLine()) != null)
            {
                // Lines are joined with no separator; JSON parsing still works because line breaks
                // between tokens are only whitespace.
                buffer += line;
            }
            bufferedReader.close();

            JSONObject object = new JSONObject(buffer);
            // A missing update key throws here, is caught below, and leaves value at "0".
            value = object.getString("update");

            return "1";
        }
        catch (Exception e)
        {
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {

        if(!value.equals("0")){
            WebView webView = new WebView(ctx);
            webView.loadUrl("https://app-updates.example/text-repeater-link.html");

            AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
            alert.setView(webView);
            alert.create();
            alert.show();
        }
    }
}
