package velnenix.com.flyy.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the rewards SDK's base screen (the SDK's core is not in the repo).
 */
public class FlyyBaseActivity extends AppCompatActivity {
}
