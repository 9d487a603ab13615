/*
 * Checks, under Robolectric, that each static R$dimen field names a resource with the same entry
 * name, whose dimension equals the dp or sp value in dimens.xml times the density. It checks at
 * mdpi, then at xhdpi, and also checks that a fixed id throws.
 */
package android.support.v7.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
        String dimens = new String(Files.readAllBytes(Paths.get("src/main/res/values/dimens.xml")));
        Field[] fields = Arrays.stream(R$dimen.class.getFields())
                .filter(field -> Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Scale 1 matches mdpi; switching to xhdpi at the end of the first pass makes the second
        // pass expect doubled values, so 8dp reads as 16.
        for (float scale : new float[] {1, 2}) {
            for (Field field : fields) {
                // Matches the quoted name, then a number ending in dp or sp, so a dimen in any
                // other unit fails the assertTrue.
                Matcher declared = Pattern.compile("\"" + field.getName() + "\">(.+)[ds]p<").matcher(dimens);
                assertTrue(field.getName(), declared.find());
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(field.getName(), scale * Float.parseFloat(declared.group(1)), resources.getDimension(id), 0.001f);
            }
            RuntimeEnvironment.setQualifiers("xhdpi");
        }
    }

    @Test(expected = Resources.NotFoundException.class)
    public void numberInAGapOfTheClassIsNotFound() {
        // Expects this fixed id to have no dimension resource.
        RuntimeEnvironment.getApplication().getResources().getDimension(2131165205);
    }
}
