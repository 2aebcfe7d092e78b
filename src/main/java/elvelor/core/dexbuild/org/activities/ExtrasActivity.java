package elvelor.core.dexbuild.org.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that the main screen opens and the first commit does not describe: a page
 * showing the screen's title and the value of each extra its intent carries.
 */
public class ExtrasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder shown = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            for (String key : extras.keySet())
                shown.append('\n').append(extras.get(key));
        TextView text = new TextView(this);
        text.setText(shown);
        setContentView(text);
    }
}
