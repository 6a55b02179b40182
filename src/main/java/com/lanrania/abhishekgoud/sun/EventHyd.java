/*
 * Lists events for the Hyderabad branch inside a fragment. onCreateView creates eight empty
 * parallel lists and, when a connection is reported, starts HyderbdEventPosts, which posts the
 * branch name as a multipart form off the main thread and hands the raw response body to
 * onPostExecute. A status of "1" passes the body to showEvents, which appends one entry per event
 * to every list and attaches CustomAdapter over those same lists. Each row shows a title, an HTML
 * description, five Picasso-loaded thumbnails that open in a dialog through loadPhoto when tapped,
 * and a share button.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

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

public class EventHyd extends Fragment {

    /**
     * Holds the last response body; it is written in doInBackground on the background thread and
     * returned from there, which is how onPostExecute receives it.
     */
    String respRegData;
    ListView list_hyd_event;
    /**
     * Parallel lists: index i of each holds one field of the i-th event, so they must grow
     * together and keep equal lengths.
     */
    ArrayList<String> branchnames;
    ArrayList<String> etitle;
    ArrayList<String> edescr;
    ArrayList<String> imagea;
    ArrayList<String> imageb;
    ArrayList<String> imagec;
    ArrayList<String> imaged;
    ArrayList<String> imagee;

    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public EventHyd() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_event_hyd, container, false);

        list_hyd_event         = (ListView)v.findViewById(R.id.list_hyd_event);

        // Fresh lists on every onCreateView, so a recreated view starts empty instead of appending
        // events to lists left from an earlier view.
        branchnames = new ArrayList<>();
        etitle      = new ArrayList<>();
        edescr      = new ArrayList<>();
        imagea      = new ArrayList<>();
        imageb      = new ArrayList<>();
        imagec      = new ArrayList<>();
        imaged      = new ArrayList<>();
        imagee      = new ArrayList<>();


        // The request is sent only when Utility.checkInternetConnection returns true; otherwise a
        // message is shown and the list keeps no adapter.
        if (Utility.checkInternetConnection(getActivity())) {
            new HyderbdEventPosts().execute();
        }else {
            Utility.ShowMessage(Utility.str_internet);
        }
        return v;
    }



    /**
     * doInBackground makes the blocking HTTP call off the main thread; onPostExecute runs on the
     * main thread, so it can show toasts and set the adapter.
     */
    public class HyderbdEventPosts extends AsyncTask<String,Void,String> {

        String server_response;

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();
            try {
                PostMethod filePost = new PostMethod(Utility.api_event());
                // The only form field sent is branch_name, fixed to "Hyderabad" for this fragment.
                Part[] parts = {
                        new StringPart("branch_name", "Hyderabad")
                };

                System.out.println("parts :" + parts.toString());
                Log.i("Parts", parts.toString());
                // MultipartRequestEntity encodes the parts as multipart/form-data using the
                // method's own params.
                filePost.setRequestEntity(
                        new MultipartRequestEntity(parts, filePost.getParams()));
                // If executeMethod throws, no body is read and onPostExecute gets null.
                int response = 0;
                try {
                    response = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                System.out.println("Response : " + response);
                // The body is read whatever the HTTP status code, so a non-200 reply still reaches
                // onPostExecute; if it is not JSON, the parse there throws and is caught.
                respRegData = filePost.getResponseBodyAsString();
                System.out.println("response data after otp "+filePost.getResponseBodyAsString());
                return respRegData;
            } catch (HttpException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after HttpException or IOException; onPostExecute then shows the
            // network message.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("Response",""+result);
            if (result == null) {
                Utility.ShowMessage(Utility.str_internet);
                return;
            }
            try {


                JSONObject jObject1 = new JSONObject(result);
                // optString returns an empty string for a missing key, so a reply without status
                // matches neither case below and nothing is shown.
                String status       = jObject1.optString("status");
                String statusMsg    = jObject1.optString("status_message");
                System.out.println("status : " + status);
                System.out.println("statusMsg : " + statusMsg );

                // "0" shows the server's status_message in a toast; "1" passes the whole body to
                // showEvents; any other value is ignored.
                switch (status) {
                    case "0" : Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_LONG).show();
                        break;

                    case "1" : showEvents(result);
                        break;
                }


            }catch(Exception e){
                // Any parse failure, such as a non-JSON body, is only printed; the list stays
                // without an adapter and the user gets no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the body again and reads its status_msg key as an array of event objects, appending
     * one entry per object to each parallel list; the adapter is attached only if at least one
     * event was read.
     */
    private void showEvents(String result)
    {


        try {
            JSONObject jObject12 = new JSONObject(result);
            String status       = jObject12.optString("status");
            String statusMsg    = jObject12.optString("status_msg");
            System.out.println("status : " + status);
            System.out.println("statusMsg : " + statusMsg );


            // getJSONArray throws if status_msg is missing or not an array, which jumps to the
            // catch with the lists untouched and no adapter set.
            JSONArray jarray = jObject12.getJSONArray("status_msg");

            for(int i=0;i<jarray.length();i++)
            {

                // getJSONObject throws before anything is appended for that index, and optString
                // does not throw, so a failure leaves all eight lists the same length; missing
                // keys become empty strings. Example: an array of two events gives eight lists of
                // size 2.
                JSONObject jObject1 = jarray.getJSONObject(i);

                branchnames.add(jObject1.optString("branch_name"));
                etitle.add(jObject1.optString("event_name"));
                edescr.add(jObject1.optString("event_desc"));
                imagea.add(jObject1.optString("img1"));
                imageb.add(jObject1.optString("img2"));
                imagec.add(jObject1.optString("img3"));
                imaged.add(jObject1.optString("img4"));
                imagee.add(jObject1.optString("img5"));

            }



        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no events, the ListView is left without an adapter.
        if(branchnames.size()!=0){

            list_hyd_event.setAdapter(new CustomAdapter(EventHyd.this,branchnames,etitle,edescr,imagea,imageb,imagec,imaged,imagee));
        }




    }

    /**
     * Implements ListAdapter directly; the fields refer to the same ArrayList objects the fragment
     * filled, not copies, so later appends would change what getCount reports.
     */
    public class CustomAdapter implements ListAdapter{
        ArrayList<String> Branch;
        ArrayList<String> TitleName;
        ArrayList<String> Description;
        ArrayList<String> Image1;
        ArrayList<String> Image2;
        ArrayList<String> Image3;
        ArrayList<String> Image4;
        ArrayList<String> Image5;

        public CustomAdapter(EventHyd eventHyd, ArrayList<String> branchnames, ArrayList<String> etitle, ArrayList<String> edescr, ArrayList<String> imagea, ArrayList<String> imageb, ArrayList<String> imagec, ArrayList<String> imaged, ArrayList<String> imagee) {

            this.Branch=branchnames;
            this.TitleName=etitle;
            this.Description=edescr;
            this.Image1=imagea;
            this.Image2=imageb;
            this.Image3=imagec;
            this.Image4=imaged;
            this.Image5=imagee;

            // The inflater comes from the host activity, so the adapter must be built while the
            // fragment is attached.
            inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            System.out.println("Branch is " +Branch);

        }

        @Override
        public int getCount() {
            System.out.println("in custom adapter -trading.length :" + branchnames.size());
            // The row count comes from the branch list; the other seven lists are read at the same
            // position, so they must be at least as long.
            return Branch.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than event data, and getItemId returns it as the
            // id too.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        private LayoutInflater inflater = null;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();
            // Each call inflates a new row and a new Holder instead of reusing convertView, so the
            // listeners below capture this row's own Holder and position.
            View rowView = inflater.inflate(R.layout.custom_event_hyd, null);

            holder.title_name  = (TextView) rowView.findViewById(R.id.title_name);
            holder.t_desc      = (TextView) rowView.findViewById(R.id.t_desc);
            holder.img_a       = (ImageView) rowView.findViewById(R.id.img_a);
            holder.img_b       = (ImageView) rowView.findViewById(R.id.img_b);
            holder.img_c       = (ImageView) rowView.findViewById(R.id.img_c);
            holder.img_d       = (ImageView) rowView.findViewById(R.id.img_d);
            holder.img_e       = (ImageView) rowView.findViewById(R.id.img_e);

            holder.title_name.setText(TitleName.get(position));
            // Descriptions may contain HTML markup, which Html.fromHtml turns into styled text.
            holder.t_desc.setText(Html.fromHtml(Description.get(position) + "\n\n"));


            // Spaces in each image path are escaped before parsing, e.g. "event one.jpg" becomes
            // "event%20one.jpg"; other characters pass unchanged. If loading fails, Picasso shows
            // empty_logo instead.
            Picasso.with(getActivity())
                    .load(Uri.parse(Image1.get(position).replace(" ","%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_a);

            Picasso.with(getActivity())
                    .load(Uri.parse(Image2.get(position).replace(" ","%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_b);

            Picasso.with(getActivity())
                    .load(Uri.parse(Image3.get(position).replace(" ","%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_c);

            Picasso.with(getActivity())
                    .load(Uri.parse(Image4.get(position).replace(" ","%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_d);

            Picasso.with(getActivity())
                    .load(Uri.parse(Image5.get(position).replace(" ","%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_e);


            // A tap enlarges whatever drawable the thumbnail holds at that moment, so tapping
            // before Picasso finishes or after a failed load shows the partial or error image.
            holder.img_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPhoto(holder.img_a,120,120);
                }
            });

            holder.img_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPhoto(holder.img_b,120,120);
                }
            });

            holder.img_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPhoto(holder.img_c,120,120);
                }
            });

            holder.img_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPhoto(holder.img_d,120,120);
                }
            });

            holder.img_e.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPhoto(holder.img_e,120,120);
                }
            });

            holder.imag_share = (ImageView) rowView.findViewById(R.id.imag_share);
            // Shares the title, the description with its markup stripped by Html.fromHtml, and the
            // five image paths joined directly with no separators, through a chooser.
            holder.imag_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
                    i1.setType("text/plain");
                    i1.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "Subject test");
                    i1.putExtra(android.content.Intent.EXTRA_TEXT,

                            TitleName.get(position)+ Html.fromHtml(Description.get(position))+Image1.get(position)
                                    +Image2.get(position)+Image3.get(position)+Image4.get(position)
                                    +Image5.get(position));



                    startActivity(Intent.createChooser(i1, "Share via"));
                }
            });


            rowView.setTag(position);
            return rowView;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the single custom_event_hyd layout, so all rows report type 0.
            return 0;
        }


        public class Holder
        {
            TextView title_name;
            TextView t_desc;
            ImageView img_a,img_b,img_c,img_d,img_e,imag_share;
        }

        @Override
        public int getViewTypeCount() {
            System.out.println("in custom adapter -cropCategoryName1.size :" + Branch.size());
            // Reports the event count as the number of view types; showEvents sets the adapter
            // only when the lists are non-empty, so this is at least 1 and type 0 stays in range.
            return Branch.size();
        }

        @Override
        public boolean isEmpty() {
            // Reports non-empty; this holds at the only call site because the adapter is set only
            // after at least one event has been read.
            return false;
        }

        /**
         * Observers are not stored, so the ListView is not told about later changes; the data must
         * be complete before the adapter is set, as showEvents ensures.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling every position means rows cannot be selected or clicked as list items;
            // taps reach only the image and share views inside each row.
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private void loadPhoto(ImageView imageView, int width, int height) {

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
                (ViewGroup) imageView.findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        image.setImageDrawable(imageView.getDrawable());
        imageDialog.setView(layout);

        imageDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        imageDialog.create();
        imageDialog.show();
    }

    /**
     * Fragment declares no onBackPressed, so this overrides nothing and runs only when called
     * directly; it starts a new Dashboard from the host activity.
     */
    public void onBackPressed()
    {
        Intent intent=new Intent(getActivity(),Dashboard.class);
        startActivity(intent);

    }


}
