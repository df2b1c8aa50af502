package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import flc.ast.activity.SendFileActivity;
import flc.ast.activity.TransferRecordActivity;
import shuffle.sfile.commit.R;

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
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tvTools));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTools) {
            showPage(new flc.ast.fragment.PicFragment());
        } else if (id == R.id.tvFormat) {
            showPage(new flc.ast.fragment.FormatFragment());
        } else if (id == R.id.tvSend) {
            startActivity(new Intent(this, SendFileActivity.class));
        } else if (id == R.id.tvRecord) {
            TransferRecordActivity.sIndex = 0;
            startActivity(new Intent(this, TransferRecordActivity.class));
        }
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, page).commit();
    }
}
