/*
 * Shows the events for one branch, fetched from the event API when the fragment's view is created.
 * onCreateView sets up eight empty parallel lists and, if the connectivity check passes, starts
 * VisakEventPosts, which posts the branch name off the main thread and hands the raw body to
 * onPostExecute. On status "1" showEvents parses the event array into the lists and binds a
 * CustomAdapter that reads them by row index. Each row loads five images with Picasso, opens a
 * tapped image in a dialog through loadPhoto, and can share its text and image URLs through a
 * chooser.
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

public class EventVishakapatnam extends Fragment {
    /**
     * Written on the background thread in doInBackground; after that only the returned value is
     * used.
     */
    String respRegData;
    ListView list_visa_event;
    /**
     * Eight parallel lists that showEvents fills together for each event, so index i in every list
     * describes the same event; the adapter keeps these same list objects rather than copies.
     */
    ArrayList<String> branchnames_v;
    ArrayList<String> etitle_v;
    ArrayList<String> edescr_v;
    ArrayList<String> imagea_v;
    ArrayList<String> imageb_v;
    ArrayList<String> imagec_v;
    ArrayList<String> imaged_v;
    ArrayList<String> imagee_v;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_event_vishakapatnam, container, false);

        list_visa_event = (ListView) v.findViewById(R.id.list_visa_event);
        branchnames_v = new ArrayList<String>();
        etitle_v = new ArrayList<String>();
        edescr_v = new ArrayList<String>();
        imagea_v = new ArrayList<String>();
        imageb_v = new ArrayList<String>();
        imagec_v = new ArrayList<String>();
        imaged_v = new ArrayList<String>();
        imagee_v = new ArrayList<String>();
        // With no connection no request is made, the list stays empty and only the message is
        // shown.
        if (Utility.checkInternetConnection(getActivity())) {
            // execute() is called with no arguments; doInBackground ignores its parameters and
            // always posts the same branch.
            new VisakEventPosts().execute();
        } else {
            Utility.ShowMessage(Utility.str_internet);
        }
        return v;
    }

    /**
     * Runs the request on a worker thread and the JSON handling on the UI thread; an AsyncTask
     * runs once, so each request needs a new instance.
     */
    public class VisakEventPosts extends AsyncTask<String, Void, String> {
        String server_response;

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                // Builds a multipart POST to the event endpoint with one text field, branch_name
                // set to Visakhapatnam.
                PostMethod filePost = new PostMethod(Utility.api_event());
                Part[] parts = {
                        new StringPart("branch_name", "Visakhapatnam")
                };

                System.out.println("parts :" + parts.toString());
                Log.i("Parts", parts.toString());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

                int response = 0;

                // An IOException from executeMethod is caught here; no body is read and
                // onPostExecute gets null.
                try {
                    response = httpclient.executeMethod(filePost);

                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                // The HTTP status code is only printed; the body is returned whatever the code, so
                // an error page reaches onPostExecute as a non-null string.
                System.out.println("Response : " + response);
                respRegData = filePost.getResponseBodyAsString();
                System.out.println("response data after otp " + filePost.getResponseBodyAsString());

                return respRegData;

            } catch (HttpException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Response", "" + result);
            // A null result means the request failed.
            if (result == null) {
                Utility.ShowMessage(Utility.str_internet);
                return;
            }

            try {
                // A non-JSON result throws here, and the catch below swallows it, so nothing is
                // shown.
                JSONObject jObject1 = new JSONObject(result);

                // optString returns "" for a missing key, so a body without status falls through
                // the switch below and shows nothing.
                String status = jObject1.optString("status");
                String statusMsg = jObject1.optString("status_message");

                System.out.println("status : " + status);
                System.out.println("statusMsg : " + statusMsg);

                // Only "0" and "1" are handled; any other status leaves the list unchanged with no
                // message. Example: {"status":"0","status_message":"No events"} shows "No events"
                // as a long toast.
                switch (status) {
                    case "0":
                        Toast.makeText(getActivity(), statusMsg, Toast.LENGTH_LONG).show();
                        break;
                    case "1":
                        // The whole body is passed on, so showEvents parses the JSON a second
                        // time.
                        showEvents(result);
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects status_msg to hold an array of objects, each with branch_name, event_name,
     * event_desc and img1 to img5; a missing key becomes an empty string in its list.
     */
    private void showEvents(String result) {


        try {
            JSONObject jObject12 = new JSONObject(result);

            String status = jObject12.optString("status");
            String statusMsg = jObject12.optString("status_msg");


            System.out.println("status : " + status);
            System.out.println("statusMsg : " + statusMsg);
            
            // getJSONArray throws if status_msg is missing or not an array; the catch below takes
            // it, the lists stay empty and no adapter is set.
            JSONArray jarray = jObject12.getJSONArray("status_msg");


            // Each pass appends to all eight lists, so they keep the same length. An entry that is
            // not an object throws before any add, so earlier rows are kept and later ones
            // dropped: three entries where the second is a string give one row.
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jObject1 = jarray.getJSONObject(i);

                branchnames_v.add(jObject1.optString("branch_name"));
                etitle_v.add(jObject1.optString("event_name"));
                edescr_v.add(jObject1.optString("event_desc"));
                imagea_v.add(jObject1.optString("img1"));
                imageb_v.add(jObject1.optString("img2"));
                imagec_v.add(jObject1.optString("img3"));
                imaged_v.add(jObject1.optString("img4"));
                imagee_v.add(jObject1.optString("img5"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is set only when at least one event was parsed. The lists are appended to
        // and never cleared, so a second call within the same view would add its rows after the
        // first set.
        if (branchnames_v.size() != 0) {
            list_visa_event.setAdapter(new CustomAdapter(EventVishakapatnam.this, branchnames_v, etitle_v, edescr_v, imagea_v, imageb_v, imagec_v, imaged_v, imagee_v));
        }
    }

    /**
     * Implements ListAdapter directly over the eight lists; the row count comes from BranchV and
     * every other list is read at the same index, so each must be at least as long as BranchV.
     */
    public class CustomAdapter implements ListAdapter {

        ArrayList<String> BranchV;
        ArrayList<String> TitleNameV;
        ArrayList<String> DescriptionV;
        ArrayList<String> Image1V;
        ArrayList<String> Image2V;
        ArrayList<String> Image3V;
        ArrayList<String> Image4V;
        ArrayList<String> Image5V;
        private LayoutInflater inflater = null;

        /**
         * The inflater comes from getActivity(), so the fragment must be attached when the adapter
         * is built.
         */
        public CustomAdapter(EventVishakapatnam eventVishakapatnam, ArrayList<String> branchnames_v, ArrayList<String> etitle_v, ArrayList<String> edescr_v, ArrayList<String> imagea_v, ArrayList<String> imageb_v, ArrayList<String> imagec_v, ArrayList<String> imaged_v, ArrayList<String> imagee_v) {
            this.BranchV = branchnames_v;
            this.TitleNameV = etitle_v;
            this.DescriptionV = edescr_v;
            this.Image1V = imagea_v;
            this.Image2V = imageb_v;
            this.Image3V = imagec_v;
            this.Image4V = imaged_v;
            this.Image5V = imagee_v;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            System.out.println("BranchV is " + BranchV);
        }

        @Override
        public int getCount() {
            // The log reads the fragment's list, which is the same object as BranchV, so both
            // sizes agree.
            System.out.println("in custom adapter -trading.length :" + branchnames_v.size());
            return BranchV.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed row index, not the event data; getItemId uses the same index.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no row view is
            // reused while scrolling; the Holder lives only for this call.
            final Holder holder = new Holder();
            final View rowView = inflater.inflate(R.layout.custom_event_visakhapatnam, null);
            holder.t_name1 = (TextView) rowView.findViewById(R.id.t_name1);
            holder.t_desc1 = (TextView) rowView.findViewById(R.id.t_desc1);
            holder.img_a1 = (ImageView) rowView.findViewById(R.id.img_a1);
            holder.img_b1 = (ImageView) rowView.findViewById(R.id.img_b1);
            holder.img_c1 = (ImageView) rowView.findViewById(R.id.img_c1);
            holder.img_d1 = (ImageView) rowView.findViewById(R.id.img_d1);
            holder.img_e1 = (ImageView) rowView.findViewById(R.id.img_e1);

            holder.t_name1.setText(TitleNameV.get(position));
            // Html.fromHtml turns the description's markup into styled text.
            holder.t_desc1.setText(Html.fromHtml(DescriptionV.get(position) + "\n\n"));
            // Spaces are encoded as %20 before loading. An empty URL from a missing key goes to
            // Picasso as an empty Uri, which fails like any bad load and shows empty_logo.
            Picasso.with(getActivity()).load(Uri.parse(Image1V.get(position).replace(" ", "%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_a1);
            Picasso.with(getActivity()).load(Uri.parse(Image2V.get(position).replace(" ", "%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_b1);
            Picasso.with(getActivity()).load(Uri.parse(Image3V.get(position).replace(" ", "%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_c1);
            Picasso.with(getActivity()).load(Uri.parse(Image4V.get(position).replace(" ", "%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_d1);
            Picasso.with(getActivity()).load(Uri.parse(Image5V.get(position).replace(" ", "%20")))
                    .error(R.drawable.empty_logo)
                    .into(holder.img_e1);

            // Tapping an image opens it in a dialog, using the drawable currently shown. The 120
            // size arguments are not used by loadPhoto.
            holder.img_a1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadPhoto(holder.img_a1, 120, 120);
                }
            });
            holder.img_b1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadPhoto(holder.img_b1, 120, 120);
                }
            });
            holder.img_c1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadPhoto(holder.img_c1, 120, 120);
                }
            });
            holder.img_d1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadPhoto(holder.img_d1, 120, 120);
                }
            });
            holder.img_e1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadPhoto(holder.img_e1, 120, 120);
                }
            });
            holder.ig_share = (ImageView) rowView.findViewById(R.id.ig_share);
            holder.ig_share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a plain-text share with a fixed subject. The text joins the
                            // title, the description with its markup stripped by Html.fromHtml,
                            // and the five image URLs, with no separator: title "Fest",
                            // description "<b>Day 1</b>", img1 "a.jpg" and the rest empty give
                            // "FestDay 1a.jpg".
                            Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
                            i1.setType("text/plain");
                            i1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject test");
                            i1.putExtra(android.content.Intent.EXTRA_TEXT, TitleNameV.get(position) + Html.fromHtml(DescriptionV.get(position)) + Image1V.get(position) + Image2V.get(position) + Image3V.get(position) + Image4V.get(position) + Image5V.get(position));
                            // createChooser shows the app picker on every tap.
                            startActivity(Intent.createChooser(i1, "Share via"));
                        }
                    });
            rowView.setTag(position);
            return rowView;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            System.out.println("in custom adapter -cropCategoryName1.size :" + BranchV.size());
            return BranchV.size();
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
            TextView t_name1;
            TextView t_desc1;

            ImageView img_a1;
            ImageView img_b1;
            ImageView img_c1;
            ImageView img_d1;
            ImageView img_e1;
            ImageView ig_share;
        }
    }

    /**
     * Builds the dialog from custom_fullimage_dialog, puts the drawable into its fullimage view
     * and adds an OK button that only dismisses it. The drawable is taken once at the tap, so if
     * Picasso is still loading, the dialog keeps what the ImageView held at that moment.
     */
    private void loadPhoto(ImageView imageView, int newWidth, int newHeight) {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
                (ViewGroup) imageView.findViewById(R.id.layout_root));

        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        image.setImageDrawable(imageView.getDrawable());
        imageDialog.setView(layout);
        imageDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        imageDialog.create();
        imageDialog.show();
    }
}
