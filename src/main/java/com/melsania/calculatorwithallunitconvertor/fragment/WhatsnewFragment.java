/*
 * Shows a grid of other apps built from a JSON response cached in preferences, and fetches a fresh
 * copy from a remote endpoint when the cached copy is six or more hours old or missing.
 * setAppInList compares the stored fetch time with now, then either shows the cache or, if the
 * device is online, starts callApiForApplist. A successful response is stored with a new time
 * stamp. setAppInList then runs again from the network thread, so the fresh cache is shown. The
 * three static lists hold the rows, and item clicks open the matching link.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.adapter.AppList_AdapterBack;
import com.melsania.calculatorwithallunitconvertor.gcm_notification.PreferencesUtils;
import com.melsania.calculatorwithallunitconvertor.utils.CallAPI;
import com.melsania.calculatorwithallunitconvertor.utils.Glob;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsnewFragment extends Fragment{

    /**
     * Grid that receives the adapter built from the cached list; its click listener is also set on
     * every showMoreApps call.
     */
    GridView app_list;
    private Uri uri;
    /**
     * The three static lists are parallel, so index i of each describes the same app. They are
     * shared by every instance of this fragment and are cleared and refilled together.
     */
    public static ArrayList<String> listIcon = new ArrayList<String>();
    public static ArrayList<String> listName = new ArrayList<String>();
    public static ArrayList<String> listUrl = new ArrayList<String>();
    private PreferencesUtils pref;
    private int totalHours;
    /**
     * Set after the first successful response so that an empty "data" array in the new cache does
     * not trigger another request.
     */
    private boolean isAlreadyCall=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whatsnew, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pref= PreferencesUtils.getInstance(getActivity());
        app_list = view.findViewById(R.id.gvAppList);

        setAppInList();
    }

    private void setAppInList() {
        Calendar calendar = Calendar.getInstance();
        // The same pattern is used by setTimeForApp when it stores the time stamp; both must match
        // or the stored value fails to parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = simpleDateFormat.format(calendar.getTime());
        String dateFromStorage=pref.getPrefString("time_of_get_app_EXIT");
        Date currentTime = null;
        Date storedTime = null;
        try {
            // Formatting and then re-parsing the current time drops milliseconds, so both times
            // have whole-second precision.
            currentTime = simpleDateFormat.parse(currentDate);
            storedTime = simpleDateFormat.parse(dateFromStorage);
            long difference = currentTime.getTime() - storedTime.getTime();
            // Integer division truncates, e.g. a difference of 5 h 59 min gives 5, which still
            // counts as fresh.
            long differenceHours = difference / (60 * 60 * 1000);
            // If the stored stamp can't be parsed, the catch sets 0 hours, so the cache is shown;
            // an empty cache then triggers a request from showMoreApps.
            totalHours = (int) (differenceHours);

        } catch (Exception e) {
            e.printStackTrace();
            totalHours=0;
        }
        // A negative difference, such as a stored stamp later than now, falls into the refresh
        // branch. When offline, the stale cache is shown instead.
        if(totalHours>=0 && totalHours<6){
            showMoreApps();
        }else{
            if(isOnline()){
                callApiForApplist();
            }else{
                showMoreApps();
            }
        }
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A connection that is still being set up counts as online.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    private void showMoreApps() {
        final String dataFromStorage=pref.getPrefString("exit_json");
        // An empty or absent cache leads straight to a network request.
        if(!TextUtils.isEmpty(dataFromStorage)){
            try {
                JSONObject obj = new JSONObject(dataFromStorage);
                JSONArray m_jArry = obj.getJSONArray("data");
                // With an empty array the old list contents are kept, and only one request is made
                // for the life of this instance.
                if(m_jArry.length()>0) {
                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();
                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);

                        String photo_name=jo_inside.getString("application_name");
                        String photo_link	=jo_inside.getString("application_link");
                        String photo_icon=jo_inside.getString("icon");

                        System.out.println("photo_name -"+photo_name);
                        System.out.println("photo_link -"+photo_link);
                        System.out.println("photo_icon -"+photo_icon);
                        // Each icon file name is turned into a full image address by prefixing a
                        // fixed base path.
                        listIcon.add("http://appcatalog.example/webix/images/"+photo_icon);
                        listName.add(photo_name);
                        listUrl.add(photo_link);
                    }

                    final AppList_AdapterBack adapterApp = new AppList_AdapterBack(getActivity(),listUrl, listIcon, listName);
                    // The adapter is set through runOnUiThread because this method also runs on
                    // the network thread, via the success callback.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });
                }else{
                    if(!isAlreadyCall)
                        callApiForApplist();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            callApiForApplist();
        }
        app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position past the end of the list is folded back into range, e.g. with 5 apps
                // position 12 gives 12 / 5 = 2, and 12 - 2 * 5 = 2.
                if ((position/listUrl.size())>=1)
                {
                    position=position-(listUrl.size()*(position/listUrl.size()));
                    uri = Uri.parse(listUrl.get(position));
                }

                uri = Uri.parse(listUrl.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException anf) {
                    Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void callApiForApplist() {
        // The request runs on its own thread. onFailure and onCancelled do nothing, so the current
        // grid stays as it is.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CallAPI.callGet("", "exit_11/" + Glob.appID, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int code, String response) {
                        isAlreadyCall=true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The raw response is stored before the time stamp, so the next
                        // setAppInList reads the new cache as fresh (0 hours).
                        pref.setPrefString("exit_json", response);

                        setTimeForApp();
                        // The list is shown only while the screen is still open.
                        if (isAdded()) setAppInList();

                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onFailure(int code, String response) {
                    }
                });
            }

        });
        thread.start();
    }

    /**
     * Stores the current time in the format setAppInList parses, marking when the cache was last
     * filled.
     */
    void setTimeForApp(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = simpleDateFormat.format(calendar.getTime());
        pref.setPrefString("time_of_get_app_EXIT", currentDate);
    }
}
