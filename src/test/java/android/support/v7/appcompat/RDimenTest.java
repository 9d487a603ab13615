package android.support.v7.appcompat;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "mdpi")
public class RDimenTest {
    @Test
    public void everyIdResolvesToItsOwnDimensionScaledForDensity() throws Exception {
        Field[] fields = Arrays.stream(R$dimen.class.getFields())
                .filter(field -> Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        float[] mdpi = new float[fields.length];
        for (int i = 0; i < fields.length; i++) {
            int id = fields[i].getInt(null);
            assertEquals(fields[i].getName(), resources.getResourceEntryName(id));
            mdpi[i] = resources.getDimension(id);
        }
        RuntimeEnvironment.setQualifiers("xhdpi");
        for (int i = 0; i < fields.length; i++) {
            assertEquals(fields[i].getName(), 2 * mdpi[i], resources.getDimension(fields[i].getInt(null)), 0.001f);
        }
    }

    @Test(expected = Resources.NotFoundException.class)
    public void numberInAGapOfTheClassIsNotFound() {
        RuntimeEnvironment.getApplication().getResources().getDimension(2131165205);
    }
}
