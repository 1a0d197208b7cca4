/*
 * Shows every team that joined the contest named by LeaderBoard_PriceBreak.ContestID and lets the
 * user export the teams' players to a PDF. onCreateView sends two independent POST requests:
 * getleadteams builds the visible list, and getplayerlist fills PlayerList, which savePdf later
 * reads. The contest status, copied into the static cf, decides whether ranks, points and the
 * download button appear. A Handler poll started by reload checks a shared-preference flag once a
 * second and reloads the teams when the flag is set. Swipe-to-refresh reloads them on demand, and
 * onDestroyView stops the poll.
 */
package com.example.cricketgame.ui.home;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.Leadeboard_Adapter;
import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.MarshMallowPermission;
import com.example.cricketgame.MyFirebaseMessagingService;
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardFragmnet extends Fragment {
    View rootView;
   RecyclerView list;
    /**
     * Logged-in user id from shared preferences, matched against each entry's "uid" to tint that
     * user's teams and lift them to the top.
     */
    String uid="";
    String url_get="https://api.fantasyleague.example/MobileApp/get_contest_join_team_list.php";
    String url_get_p="https://api.fantasyleague.example/MobileApp/get_contest_join_team_list_with_player_names.php";
    SwipeRefreshLayout swip;
    TextView txtcount;
    Handler ha;
    Runnable runnable;
    /**
     * Static, so every instance shares it; onCreateView overwrites it with the current status
     * before getleadteams is first called.
     */
    public static String cf="";
    ImageButton btdowl;
    /**
     * Each getplayerlist response swaps in a new list rather than clearing this one, so savePdf
     * always reads whichever list was assigned last.
     */
    ArrayList<Game> PlayerList = new ArrayList<>();
    /**
     * Shown on the download tap. savePdf dismisses it on permission refusal, on success and on the
     * two caught errors, and printBill dismisses it again.
     */
    ProgressDialog pDialogpdf;
    ArrayList<Game> data;
    private Timer timer=new Timer();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_leaderboard_fragmnet, container, false);
        uid= SaveSharedPreference.getUserId(getActivity());
        list=(RecyclerView)rootView.findViewById(R.id.leader_list);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);
        // Fills PlayerList, which savePdf reads. PlayerList stays empty until this response has
        // arrived and parsed.
        getplayerlist();
        // Installs a VM policy built with no detections, replacing whatever VM policy the process
        // had; the setting is process-wide and outlives this fragment.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        swip=(SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh_leader);
        txtcount=(TextView)rootView.findViewById(R.id.tcon);
        btdowl=(ImageButton)rootView.findViewById(R.id.dowl_list);
        pDialogpdf = new ProgressDialog(getActivity());
        pDialogpdf.setMessage("Be patience while creating pdf...");
        // Read once per view creation, so a later change to Status takes effect only when the view
        // is recreated.
        cf=LeaderBoard_PriceBreak.Status;

        // Only a "live" status, in any letter case, reveals the rank and points headings and the
        // download button here; for other statuses they keep the visibility the layout gives them.
        if(cf.equalsIgnoreCase("live"))
        {
            rootView.findViewById(R.id.tpr).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tpt).setVisibility(View.VISIBLE);
            btdowl.setVisibility(View.VISIBLE);
        }
        btdowl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is shown first, and savePdf runs on this thread's looper a second
                    // later. The catch covers only showing and scheduling; an exception thrown
                    // later inside savePdf does not reach it.
                    pDialogpdf.show();
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            savePdf();
                        }
                    };
                    handler.postDelayed(r, 1000);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "try again !" + e, Toast.LENGTH_SHORT).show();
                }
            }});
        getleadteams();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched on after the request is queued, and each response
                // callback switches it off again.
                getleadteams();
                swip.setRefreshing(true);
            }
        });
        // Starts the one-second poll, which keeps rescheduling itself until onDestroyView removes
        // it.
        reload();
        return rootView;
    }
    // polls every second and refreshes the teams when a new-data flag was set
    public void reload()
    {
        try {
            ha = new Handler();
            runnable = new Runnable() {


                @Override
                public void run() {
                    try {
                        // The flag is stored as a string and only exactly "1" triggers a reload;
                        // resetting it to "0" afterwards gives one reload per time the flag is
                        // set.
                        if (SaveSharedPreference.getIsnew(getActivity()).equals("1"))
                        {
                            // Cancels the notification posted under
                            // MyFirebaseMessagingService.NOTIFICATION_ID before the teams are
                            // reloaded.
                            NotificationManager notificationManager = (NotificationManager)
                                    getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(MyFirebaseMessagingService.NOTIFICATION_ID);
                            getleadteams();
                            SaveSharedPreference.setIsnew(getActivity(),"0");
                        }
                    }catch (Exception ex){}

                    // Rescheduled outside the try, so a failure in one check, such as getActivity
                    // returning null after detach, is swallowed and polling continues.
                    ha.postDelayed(this, 1000);

                }


            };
            ha.postDelayed(runnable, 1000);




        } catch (Exception ex) {

        }
    }

    /**
     * Without the storage permission this closes the progress dialog, requests the permission and
     * returns, so the user must tap again. With it, this writes a PDF with one row per team from
     * PlayerList into the FantasyLeague folder on external storage, then opens it.
     */
    public void savePdf()
    {
        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(getActivity());
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            pDialogpdf.dismiss();
            marshMallowPermission.requestPermissionForExternalStorage();
        } else {
            Document doc = new Document();
            try {
                // The folder sits directly under the external storage root; printBill rebuilds the
                // same path from the file name alone, so the two paths must stay in step.
                String path = Environment.getExternalStorageDirectory().getPath() + "/" + "FantasyLeague" + "/";
                File dir = new File(path);
                // mkdir creates only the last folder level; if it fails, opening the stream below
                // throws an IOException that the catch reports with a toast.
                if (!dir.exists())
                    dir.mkdir();

                Random r = new Random();
                int i1 = (r.nextInt(50000));
                // The millisecond timestamp makes each export a new file named Player_Team_List
                // followed by the current millis and .pdf.
                String pdfName = "Player_Team_List" + System.currentTimeMillis() + ".pdf";

                File file = new File(dir, pdfName);
                OutputStream fOut = new FileOutputStream(file);
                // The writer must be attached before doc.open, and all content is added between
                // open and close.
                PdfWriter.getInstance(doc, fOut);
                doc.open();
                Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.RED);
                Paragraph paragraph = new Paragraph("User Team Wise Player List", redFont);
                Font fontcr = new Font(Font.FontFamily.COURIER);
                paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
                paragraph.setFont(fontcr);
                doc.add(paragraph);

                Font font1;
                font1 = new Font(Font.FontFamily.TIMES_ROMAN, 7, Font.NORMAL, BaseColor.WHITE);
                Paragraph paragraph2 = new Paragraph(".", font1);
                paragraph2.setFont(fontcr);
                doc.add(paragraph2);

                // Twelve equal columns, one for the team name and eleven for players; each width
                // is 2 of a total of 24, so every column takes one twelfth of the page width.
                PdfPTable table = new PdfPTable(12);
                table.setWidthPercentage(100);
                float[] columnWidths = new float[]{2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f};
                table.setWidths(columnWidths);

                Font f1 = new Font(Font.FontFamily.TIMES_ROMAN, 5, Font.NORMAL, BaseColor.BLACK);
                PdfPCell cell;
                cell = new PdfPCell(new Phrase("User(Team)", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 1(Captain)", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 2(Vice Capt)", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 3", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 4", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 5", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 6", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 7", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 8", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 9", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 10", f1));
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Player 11", f1));
                table.addCell(cell);

                //adding one row per team to the table
                int n = PlayerList.size();
                // Cells fill the table left to right and wrap every twelve, so rows line up only
                // when each "pnm" holds exactly eleven comma-separated names. With ten names, the
                // team uses eleven cells and the next team's name lands in the twelfth column of
                // the same row.
                for (int j = 0; j < n; j++) {

                    Game game = PlayerList.get(j);
                    table.addCell(new Phrase(game.getTeamName(), f1));
                    // String.split drops trailing empty strings, so a value ending in commas
                    // yields fewer cells than commas plus one.
                    String[] arrSplit_2 = game.getPlayerNm().split(",");
                    for (int k = 0; k < arrSplit_2.length; k++) {
                        table.addCell(new Phrase(arrSplit_2[k], f1));
                    }
                }
                doc.add(table);
                doc.newPage();
                doc.close();
                pDialogpdf.dismiss();
                try {
                    // Any exception while building or launching the viewer intent, including
                    // FileProvider rejecting the path, is reported as a missing PDF reader.
                    printBill(pdfName);

                } catch (Exception ex) {
                    System.out.println("Permission************************" + ex);
                    Toast.makeText(getActivity(), "Pdf Reader not found", Toast.LENGTH_SHORT).show();
                }

            } catch (DocumentException de) {

                // Both caught failures close the dialog and show the same toast, with the details
                // going only to the log.
                pDialogpdf.dismiss();
                Toast.makeText(getActivity(), "something went wrong..try again", Toast.LENGTH_SHORT).show();
                Log.e("PDFCreator", "DocumentException:" + de);
            } catch (IOException ie) {
                pDialogpdf.dismiss();
                Toast.makeText(getActivity(), "something went wrong..try again", Toast.LENGTH_SHORT).show();
                Log.e("PDFCreator", "ioException:" + ie);

            }
        }
    }
    /**
     * Opens the PDF named nm from the FantasyLeague folder through a chooser of viewer apps. Below
     * Android 7.0 it passes a file Uri. From 7.0 on it passes a content Uri from FileProvider,
     * whose authority string must match the provider the app declares, or getUriForFile throws and
     * savePdf's catch shows its toast.
     */
    public void printBill(String nm)
    {
        pDialogpdf.dismiss();
        File pdfFile = new File(Environment.getExternalStorageDirectory(), "/FantasyLeague/" + nm);
        System.out.println("pdf*****************************" + pdfFile);
        Uri path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            path = Uri.fromFile(pdfFile);

        } else {
            path = FileProvider.getUriForFile(getActivity(), "com.example.cricketgame.fileprovider", pdfFile);
        }

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // Grants the chosen viewer temporary read access to the content Uri.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.setDataAndType(path, "application/pdf");
        try {
            startActivity(Intent.createChooser(pdfIntent, "Open Pdf using"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No any pdf reader found !",
                    Toast.LENGTH_SHORT).show();
            System.out.println("pdf*****************************" + e);
        }
    }
    /**
     * Posts the contest id and rebuilds the visible list from the "data" array; each response
     * installs a new adapter, so a refresh replaces the rows instead of appending to them.
     */
    private void getleadteams() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_get,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopped before parsing, so the spinner also ends when the body is not
                        // valid JSON.
                        swip.setRefreshing(false);
                        try {


                            JSONObject object = new JSONObject(response);

                            // JsonArray
                            JSONArray dataArray = object.getJSONArray("data");

                            ArrayList<Game> dataList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                Bitmap ig;
                                JSONObject dataobj = dataArray.getJSONObject(i);
                                Game games = new Game();
                                games.setPlayer_id(dataobj.getString("uid"));
                                games.setTeamName(dataobj.getString("nm"));
                                games.setMatchID(dataobj.getString("mid"));
                                games.setTeamID(dataobj.getString("tid"));
                               // An empty "won" string hides the winnings line; any other value is
                               // shown as is.
                               if(dataobj.getString("won").isEmpty())
                               {
                                   games.setIsWon(View.GONE);
                                   games.setWonmsg("");
                               }
                               else{
                                   games.setIsWon(View.VISIBLE);
                                   games.setWonmsg(dataobj.getString("won"));
                               }
                                // In a live contest whose match status is CANCELLED, the winnings
                                // line is hidden whatever "won" held.
                                if(cf.equalsIgnoreCase("live") && MyJoinTeams_SingleMatch.MatchStatus.equalsIgnoreCase("CANCELLED"))
                                {
                                    games.setIsWon(View.GONE);
                                    games.setWonmsg("");
                                }


                                // Decoded from Base64; an empty string leaves the image null.
                                // decodeByteArray returns null for bytes it cannot read, while
                                // malformed Base64 throws IllegalArgumentException and the catch
                                // drops the whole response.
                                String imag=dataobj.getString("img");
                                if (imag.isEmpty()) {
                                    ig = null;
                                } else {
                                    byte[] decodedString = Base64.decode(imag, Base64.DEFAULT);
                                    ig = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                }

                                games.setPlayeImg(ig);
                                // Rank and points appear only for live contests, e.g. rank "3"
                                // becomes "#3"; other statuses get empty strings.
                                if(cf.equalsIgnoreCase("live"))
                                {
                                    games.setRankNo("#"+dataobj.getString("rank"));
                                    games.setTotalPoints(dataobj.getString("tpoint"));
                                }
                                else {
                                    games.setRankNo("");
                                    games.setTotalPoints("");
                                }

                                // the current user's team is shown first
                                if(dataobj.getString("uid").equalsIgnoreCase(uid))
                                {
                                    games.setColor("#F7F1DA");
                                    dataList.add(0,games);
                                }
                                else{
                                    games.setColor("#FFFFFFFF");
                                    dataList.add(games);
                                }

                            }
                            Leadeboard_Adapter adapter=new Leadeboard_Adapter(dataList, getActivity());
                            list.setAdapter(adapter);
                            // The count covers all teams, the user's own included, e.g. 25 entries
                            // show "ALL TEAMS(25)".
                            txtcount.setText("ALL TEAMS("+dataList.size()+")");
                        } catch (Exception e) {
                            // A parse failure leaves the previous adapter and count on screen.
                            e.printStackTrace();
                            swip.setRefreshing(false);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
swip.setRefreshing(false);
                        Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                // ContestID is read when Volley builds the request body, not when getleadteams is
                // called.
                data.put("cid",LeaderBoard_PriceBreak.ContestID);
                return data;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches each team's name and comma-separated player names for the PDF export; it runs once
     * per view creation, and swipe refresh does not repeat it.
     */
    private void getplayerlist() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_get_p,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Also stops the swipe spinner, though the refresh gesture itself calls
                        // only getleadteams.
                        swip.setRefreshing(false);
                        try {


                            JSONObject object = new JSONObject(response);

                            // JsonArray
                            JSONArray dataArray = object.getJSONArray("data");

                            // The new list is assigned before the loop, so if an entry fails to
                            // parse, PlayerList keeps only the entries read before it.
                            PlayerList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataobj = dataArray.getJSONObject(i);
                                Game games = new Game();
                                games.setTeamName(dataobj.getString("nm"));
                                // Kept as one string; savePdf splits it on commas into the player
                                // columns.
                                games.setPlayerNm(dataobj.getString("pnm"));

                                PlayerList.add(games);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            swip.setRefreshing(false);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
                        swip.setRefreshing(false);
                        Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("cid",LeaderBoard_PriceBreak.ContestID);
                return data;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        // The poll holds this view; onCreateView starts it again for a new one.
        ha.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The timer's thread would otherwise outlive this fragment.
        timer.cancel();
        super.onDestroy();
    }
}
