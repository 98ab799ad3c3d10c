/*
 * Checks MoreActivity's feedback row. Clicking it starts a mail intent whose subject holds the
 * Android release and device model and whose text is the feedback_extra_text string. Without Gmail
 * the intent is a SENDTO with a mailto URI. When a Gmail compose activity that handles SEND of
 * message/rfc822 is registered, the intent becomes a SEND aimed at that component.
 */
package com.ralretia.wifi.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ralretia.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Shared by both tests: clicks feedback, checks subject and text, and returns the intent so
     * each test can check the action and target.
     */
    private static Intent clickFeedback(MoreActivity activity) {
        activity.findViewById(R.id.more_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
        // The subject is passed as the failure message, so a mismatch prints the subject actually
        // sent.
        assertTrue(subject, subject.contains("Android " + Build.VERSION.RELEASE) && subject.contains(Build.MODEL));
        assertEquals(activity.getString(R.string.feedback_extra_text), mail.getStringExtra(Intent.EXTRA_TEXT));
        return mail;
    }

    @Test
    public void feedbackMailCarriesTheSubjectAndText() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Intent mail = clickFeedback(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void feedbackGoesToGmailWhenItIsInstalled() throws Exception {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Registers Gmail's compose activity and gives it a SEND filter for message/rfc822, so the
        // package manager resolves such a mail to it.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmailExternal");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("message/rfc822");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gmail, filter);

        Intent mail = clickFeedback(activity);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(gmail, mail.getComponent());
    }
}
