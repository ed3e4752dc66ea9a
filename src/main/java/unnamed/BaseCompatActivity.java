package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** MainActivity's base: appcompat's AppCompatActivity under the name the callers use. */
public class BaseCompatActivity extends AppCompatActivity {
}
