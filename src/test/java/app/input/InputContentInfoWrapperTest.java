package app.input;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipDescription;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputContentInfoWrapperTest {

    @Test
    public void wrapsThePlatformInfoBothWays() {
        Uri content = Uri.parse("content://quavono.products.listmaster/image/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        InputContentInfoWrapper built = new InputContentInfoWrapper(content, description, null);
        InputContentInfoWrapper wrapped = new InputContentInfoWrapper(built.getWrapped());
        assertEquals(content, wrapped.getContentUri());
        assertEquals("image/png", wrapped.getDescription().getMimeType(0));
    }
}
