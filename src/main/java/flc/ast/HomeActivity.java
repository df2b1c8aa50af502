/*
 * Launcher screen with four tabs. Tools and Format each create a new fragment and replace whatever
 * is in flContainer. Send opens the send screen only after contact permission is granted. Record
 * opens the transfer records.
 */
package flc.ast;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import flc.ast.activity.SendFileActivity;
import flc.ast.activity.TransferRecordActivity;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.PicFragment;
import shuffle.sfile.commit.R;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher: hosts the photo-tools and format pages and leads to sending and transfer records.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (int id : new int[]{R.id.tvTools, R.id.tvFormat, R.id.tvSend, R.id.tvRecord}) {
            findViewById(id).setOnClickListener(this);
        }
        // This runs only on first creation. After a recreation the fragment manager restores the
        // page that was shown, and replacing it here would throw that page away.
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tvTools));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTools) {
            showPage(new PicFragment());
        } else if (id == R.id.tvFormat) {
            showPage(new FormatFragment());
        } else if (id == R.id.tvSend) {
            // The contacts tab reads the address book as soon as the screen opens.
            StkPermissionHelper.permission(Manifest.permission.READ_CONTACTS).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // Only the granted case opens the screen; nothing here handles a denial.
                    startActivity(new Intent(HomeActivity.this, SendFileActivity.class));
                }
            }).request();
        } else if (id == R.id.tvRecord) {
            // Resets the shared static before starting, so the records screen opens at index 0 and
            // not at the value a previous visit left behind.
            TransferRecordActivity.sIndex = 0;
            startActivity(new Intent(this, TransferRecordActivity.class));
        }
    }

    private void showPage(Fragment page) {
        // commit() is asynchronous, so the new fragment is attached after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, page).commit();
    }
}
