package com.lanletia;

import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.lanletia.interfaces.SocialMediaView;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.SocialMediaData;
import com.lanletia.presenter.SocialMediaPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own calls reach the stand-in over http and https and get answers made from its state. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
    }

    @Test
    public void httpCallReadsTheStateAsChanged() {
        backendState("{\"company\":{\"twilio_sms_number\":\"+15550199999\"}}");
        assertEquals("+15550199999", APIConnections.getTwilioNumber());
    }

    @Test
    public void httpsCallReadsTheStateAsChanged() {
        backendState("{\"social_media\":{\"youtube\":\"https://video.example/new-channel\"}}");
        SocialMediaData[] got = new SocialMediaData[1];
        new SocialMediaPresenter(new SocialMediaView() {
            @Override
            public void onShowSocialMediaLoading() {
            }

            @Override
            public void onHideSocialMediaLoading() {
            }

            @Override
            public void onGetSocialMedia(SocialMediaData data) {
                got[0] = data;
            }

            @Override
            public void onSocialMediaError(String message) {
                throw new AssertionError(message);
            }
        }).getSocialMediaLinks();
        waitFor("the social media links", () -> got[0] != null);
        assertEquals("https://video.example/new-channel", got[0].getYoutube());
    }
}
