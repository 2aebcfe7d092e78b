/*
 * Stand-in for the settings screen of the embedded third-party VPN client (net.openvpn.openvpn),
 * whose code is not part of this program: a screen that opens and names itself.
 */
package net.openvpn.openvpn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OpenVPNPrefs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getTitle());
        setContentView(text);
    }
}
