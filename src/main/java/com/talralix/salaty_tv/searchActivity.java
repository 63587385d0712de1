/*
 * Lets the user look up a mosque by typing an identifier into a SearchView and lists what comes
 * back. Submitting a query builds a lookup URL from the encoded text and runs MosqueSearchTask
 * with this activity as its listener. The task reports back through onMosqueSearchComplete, which
 * fills MosqueListAdapter. Tapping a listed mosque runs MosqueGetMosqueInfo for that mosque's id.
 * The QR code image, result list, progress bar and message text share the screen, and each handler
 * switches their visibility: typing shows the QR code again, and a non-empty result hides it.
 */
package com.talralix.salaty_tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.Mosque;
import com.talralix.salaty_tv.utils.MosqueGetMosqueInfo;
import com.talralix.salaty_tv.utils.MosqueListAdapter;
import com.talralix.salaty_tv.utils.MosqueSearchTask;

import java.util.List;

/**
 * Acts as both the search task's listener and the list's click listener, so both kinds of callback
 * arrive on this activity.
 */
public class searchActivity extends AppCompatActivity implements MosqueSearchTask.MosqueSearchListener, MosqueListAdapter.ItemClickListener {
    TextView mosqueNameTextView;
    TextView location, noResultsTextView;
    TextView versionInfo;
    SearchView searchView;
    RecyclerView recyclerView;
    MosqueListAdapter adapter;
    ProgressBar progressBar;
    ImageView QRcode;
    InputMethodManager imm;
    /**
     * Holds the last URL built on submit and is rebuilt from the current query on each submission.
     */
    String apiUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        location = findViewById(R.id.location);
        versionInfo = findViewById(R.id.versionInfo);
        String versionName = "3.3.22";
        String versionText = getString(R.string.salaty_tn_Ver_full, versionName);
        versionInfo.setText(versionText);
        noResultsTextView = findViewById(R.id.no_results_text);
        // These two flags are static on MainActivity, so reading them here also updates them for
        // other screens; each defaults to false when unset.
        MainActivity.restoreMasjid = prefs.getBoolean("MY_PREFS_RESTORE_MASJID", false);
        MainActivity.searchMasjid = prefs.getBoolean("MY_PREFS_SEARCH_MASJID", false);
        if (MainActivity.restoreMasjid) location.setText(R.string.mosque_restore);
        // This check runs after the restore check, so when both flags are true the search text
        // replaces the restore text; when neither is set, the layout's own text stays.
        if (MainActivity.searchMasjid) location.setText(R.string.search_location);
        progressBar = findViewById(R.id.progressBar);

        searchView = findViewById(R.id.searchMasjid);
        searchView.setQueryHint(getString(R.string.search_masjid));
        searchView.setIconified(false);  // Ensure it's not iconified
        searchView.requestFocus();  // Request focus for the SearchView
        // The keyboard request waits 200 ms so the focus request has taken effect; if no child has
        // focus by then, nothing is shown.
        searchView.postDelayed(() -> {
            View view = searchView.findFocus();
            if (view != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);

        // Access the TextView inside SearchView and set its text size
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        // The inner text field is looked up by its framework id name; if that yields no view, the
        // size change is skipped and the default size stays.
        AutoCompleteTextView searchTextView = searchView.findViewById(id);
// Set text size in pixels
        if (searchTextView != null) {
            searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.search_text_normal)); // Set desired text size
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        QRcode = findViewById(R.id.QRcode);
        // The adapter starts empty and gets rows only from onMosqueSearchComplete.
        adapter = new MosqueListAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning true tells the SearchView the submit was handled here. Uri.encode
            // percent-encodes the query before it is appended as the id parameter, so spaces or
            // symbols in the text cannot break the URL.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Hide the keyboard
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

                // API URL format
                apiUrl = "https://mosque-times.example/online/api/api_get_masjid_info_by_id?id=" + Uri.encode(query);
                // Show a loading message
                noResultsTextView.setVisibility(View.VISIBLE);
                noResultsTextView.setText(getResources().getString(R.string.please_wait));

                // Check for internet connection
                if (!ApplicationUtils.isOnline(getApplicationContext()) || TextUtils.isEmpty(query)) {
                    // An empty query takes the same path as a lost connection and shows the
                    // no-internet text in place of the loading message.
                    adapter.clear();
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    noResultsTextView.setVisibility(View.VISIBLE);
                    noResultsTextView.setText(getResources().getString(R.string.no_internet));
                } else {
                    // Execute API call
                    new MosqueSearchTask(searchActivity.this).execute(apiUrl);
                    // The progress bar stays visible until onMosqueSearchComplete hides it.
                    progressBar.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any edit discards earlier results and brings back the QR code, so a list never
                // stays on screen for text that differs from what was searched.
                adapter.clear();
                noResultsTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                QRcode.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        // Tapping the view re-expands it and repeats the delayed keyboard request from onCreate.
        searchView.setOnClickListener(view -> {
            QRcode.setVisibility(View.VISIBLE);
            searchView.setIconified(false);
            searchView.requestFocus();
            searchView.postDelayed(() -> {
                View viewHasFocus = searchView.findFocus();
                if (viewHasFocus != null) {
                    imm.showSoftInput(viewHasFocus, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200); // Delay to ensure focus is applied before showing the keyboard
        });

        // Returning true blocks the default close, and the handler re-expands the view and asks
        // for the keyboard again, so the field stays open with its results cleared.
        searchView.setOnCloseListener(() -> {
            adapter.clearData();
            recyclerView.setVisibility(View.GONE);
            noResultsTextView.setVisibility(View.GONE);
            QRcode.setVisibility(View.VISIBLE);
            searchView.setIconified(false);  // Ensure it's not iconified
            searchView.requestFocus();  // Request focus for the SearchView
            searchView.postDelayed(() -> {
                View view = searchView.findFocus();
                if (view != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
            return true;
        });
    }

    @Override
    public void onMosqueSearchComplete(List<Mosque> mosques) {
        // Hide progress bar when search is complete
        if (mosques.isEmpty()) {
            // An empty list hides the progress bar and the list and shows the not-found message;
            // the QR code is left as it was.
            Log.d("search", "No mosques found");
            adapter.clear();
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noResultsTextView.setVisibility(View.VISIBLE);
            noResultsTextView.setText(getString(R.string.no_mosque_found));
        } else {
            // A non-empty list hides the QR code and the message and moves focus to the list so it
            // can be browsed at once; old rows are cleared before the new ones are set.
            progressBar.setVisibility(View.GONE);
            noResultsTextView.setVisibility(View.GONE);
            QRcode.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.requestFocus();
            Log.d("search", "mosques found");
            adapter.clear();
            if (adapter != null) {
                adapter.setMosques(mosques);
            }
        }
    }

    @Override
    public void onMosqueItemClick(Mosque mosque, int position) {
        // Fetch the details of the clicked mosque
        String apiUrlInfos = "https://mosque-times.example/online/api/api_get_masjid_info_by_id?id=" + mosque.getId();
        // The info URL uses the clicked mosque's id as is, without encoding, and goes with this
        // context to MosqueGetMosqueInfo, which decides what happens with the details.
        Log.d("search", "Clicked on mosque: " + mosque.getId());
        Log.d("search", "Clicked API_URL_infos on mosque: " + apiUrlInfos);

        new MosqueGetMosqueInfo(this, apiUrlInfos).execute();
    }

    @Override
    public void onBackPressed() {
        // Back first runs the default handling, then opens firstActivity and finishes this one, so
        // back from here always lands there.
        super.onBackPressed();
        Intent intent = new Intent(searchActivity.this, firstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        // Every return to the foreground resets the screen by clearing results, list, query text
        // and focus.
        super.onResume();
        // Clear the adapter data and reset the views
        if (adapter != null) adapter.clear();
        recyclerView.setVisibility(View.GONE);
        // Passing false clears the text without submitting it, so no search runs.
        searchView.setQuery("", false);  // Clear the searchView text
        searchView.clearFocus();  // Remove focus from the searchView
        noResultsTextView.setVisibility(View.GONE);
    }
}
