/*
 * Callback that holds a JSON result or Volley error set beforehand, then, when run on a thread,
 * passes both to the subclass's handleResponce.
 */
package com.garlevel.gamealive;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class GameAliveResponce  implements Runnable{

    private JSONObject object;


    private VolleyError error;

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public void setError(VolleyError error) {
        this.error = error;
    }

    @Override
    public void run() {
        handleResponce(object,error);
    }

    public abstract void handleResponce(JSONObject object,VolleyError error) ;
}
