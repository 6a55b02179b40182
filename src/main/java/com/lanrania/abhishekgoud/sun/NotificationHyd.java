/*
 * Loads branch notifications from a remote API into a list inside a support-library fragment.
 * onCreateView inflates the layout, creates two empty parallel lists and, when a connection is
 * available, starts HyderbdPosts. That task posts a multipart form in the background and hands the
 * raw response body to onPostExecute on the UI thread. There the JSON status decides between
 * showing a toast with the server's message and calling showNotifications, which fills the
 * parallel lists and attaches CustomAdapter. Each row shows one notification text and a share icon
 * that sends that text through the system chooser.
 */
package com.lanrania.abhishekgoud.sun;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationHyd extends Fragment {

    /**
     * Parallel lists filled in the same loop, so index i in each list belongs to the same JSON
     * entry; the adapter relies on both lists having the same length.
     */
    ArrayList<String> branchnames;
    ArrayList<String> noti;
    /**
     * Holds the last raw response body; it is written on the background thread in doInBackground.
     */
    String respRegData;

    ImageView i_shares;
    /**
     * Receives CustomAdapter once notifications arrive; it stays empty if none are read.
     */
    ListView list_category;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_notification_hyd,container,false);

        list_category = (ListView) v.findViewById(R.id.list_category);
        // Both lists are recreated each time the view is created, so entries from an earlier load
        // are not appended a second time.
        branchnames = new ArrayList<>();
        noti = new ArrayList<>();

        // Without a connection no request is started and only the message is shown, so the list
        // stays empty.
        if (Utility.checkInternetConnection(getActivity())) {
            // A new task is created on each call; doInBackground does not use its varargs.
            new HyderbdPosts().execute();
        } else {
            Utility.ShowMessage(Utility.str_internet);
        }

        return v;
    }

    /**
     * Background POST to the notification endpoint; doInBackground returns the response body or
     * null, and onPostExecute interprets the result on the UI thread.
     */
    public class HyderbdPosts extends AsyncTask<String, Void, String> {
        String server_response;

        @Override
        protected String doInBackground(String... strings) {

            HttpClient httpclient = new HttpClient();

            try {
                PostMethod filePost = new PostMethod(Utility.api_notification());

                // The only form field is a fixed branch name, so this fragment always requests the
                // same branch's notifications.
                Part[] parts =
                        {
                                new StringPart("branch_name", "Hyderabad"),
                        };
                System.out.println("parts :"+parts.toString());
                Log.i("Parts",parts.toString());
                filePost.setRequestEntity(
                        new MultipartRequestEntity(parts,
                                filePost.getParams())
                );

                // If executeMethod throws, no body is read and onPostExecute gets null.
                int response = 0;

                try {
                    // Blocks this worker thread until the server answers; the status code is only
                    // printed, so the body is read whatever code comes back.
                    response = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

                System.out.println("Response : " + response);
                respRegData = filePost.getResponseBodyAsString();
                System.out.println("response data after otp " + filePost.getResponseBodyAsString());

                return respRegData;
            } catch (HttpException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an HTTP or I/O failure; onPostExecute then shows the network
            // message.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Response", "" + result);
            // Null means the request failed, so the same no-connection message as in onCreateView
            // is shown.
            if (result == null) {
                Utility.ShowMessage(Utility.str_internet);
                return;
            }

            try {
                // A body that is not valid JSON throws here; the catch below only prints the error
                // and the list stays unchanged.
                JSONObject jObject1 = new JSONObject(result);

                // A missing status matches neither case below, so such a response is ignored.
                String status = jObject1.optString("status");
                String statusMsg = jObject1.optString("status_message");
                System.out.println("status : " + status);
                System.out.println("statusMsg : " + statusMsg);

                switch (status) {
                    case "0":
                        // Status "0" shows the server's status_message as a long toast.
                        Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_LONG).show();
                        break;

                    case "1":
                        // Status "1" passes on the raw text, so showNotifications parses it a
                        // second time.
                        showNotifications(result);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the response again and copies each entry's branch_name and notification into the
     * parallel lists; the adapter is attached only if at least one entry was read.
     */
    private void showNotifications(String result){
        try {
            JSONObject jObject12 = new JSONObject(result);

            String status = jObject12.optString("status");
            String statusMsg = jObject12.optString("status_msg");
            System.out.println("status : " + status);
            System.out.println("statusMsg : " + statusMsg);

            // status_msg must be an array of objects; if it is missing or is not an array,
            // getJSONArray throws, the catch swallows the error and no entries are added.
            JSONArray jarray = jObject12.getJSONArray("status_msg");
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jObject1 = jarray.getJSONObject(i);

                // optString gives missing fields a default value instead of throwing, so each
                // array element adds exactly one entry to both lists.
                String branch = jObject1.optString("branch_name");
                branchnames.add(branch);

                String notification= jObject1.optString("notification");
                noti.add(notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If parsing fails partway through, the entries read before the failure stay in the lists
        // and are still shown.
        if (branchnames.size() != 0) {
            // The adapter keeps references to these same list objects.
            list_category.setAdapter(new CustomAdapter(NotificationHyd.this, branchnames,noti));
        }

    }

    /**
     * Implements ListAdapter directly, so every interface method is written out here; observers
     * are not stored, so later changes to the lists are not passed on to the ListView.
     */
    public class CustomAdapter implements ListAdapter {
        ArrayList<String> BranchName, Notification;

        private LayoutInflater inflater = null;

        /**
         * The first argument is not used; the inflater comes from the fragment's activity, so the
         * fragment must be attached when the adapter is built.
         */
        public CustomAdapter(NotificationHyd notificationHyd, ArrayList<String> branchnames, ArrayList<String> noti) {
            this.BranchName = branchnames;
            this.Notification = noti;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            System.out.println("BranchName is " + BranchName);
        }

        @Override
        public int getCount() {
            System.out.println("in custom adapter -trading.length :" + branchnames.size());
            return BranchName.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself instead of a stored item.
            return position;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {}

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {   }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so the Holder only
            // groups the view lookups for this one row.
            Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.custom_notification, null);

            holder.t_name = (TextView) rowView.findViewById(R.id.t_name);
            holder.t_name.setText(Notification.get(position));

            holder.i_shares = (ImageView) rowView.findViewById(R.id.im_share);
            // position is final, so each listener shares the text of the row it was created for.
            holder.i_shares.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(android.content.Intent.EXTRA_SUBJECT,"Subject test");
                    i.putExtra(android.content.Intent.EXTRA_TEXT, Notification.get(position));

                    // The chooser lets the user pick which installed app receives the text.
                    startActivity(Intent.createChooser(i, "Share via"));
                }
            });

            rowView.setTag(position);
            return rowView;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            System.out.println("in custom adapter -cropCategoryName1.size :" + BranchName.size());
            return BranchName.size();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        public class Holder {
            TextView t_name;
            ImageView i_shares;
        }
    }

    /**
     * Starts Dashboard using the hosting activity as context; getActivity must be non-null, so
     * this works only while the fragment is attached.
     */
    public void onBackPressed(){
        Intent intent = new Intent(getActivity(),Dashboard.class);
        startActivity(intent);
    }
}
