package task;

import android.os.AsyncTask;

import config.Config;

import http.HttpUtils;

public class MyTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... params){
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        String err = params[0];
        String data = "err=" + err;
        // Runs off the UI thread, so a blocking request is allowed.
        return HttpUtils.startGet(Config.NO_ALI_CALLBACK, data);
    }
    @Override
    protected void onPostExecute(String result) {
        if(result == null) return;
        super.onPostExecute(result);
    }
}
