/*
 * Checks that R's int constants match the ids aapt assigns: aapt rewrites target/R.txt, and each
 * int field outside styleable must appear there as a line giving its type, name and value.
 */
package usk.candygarden.crush;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEveryResourceItsId() throws Exception {
		Process p = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target").inheritIO().start();
		// A nonzero exit means aapt failed and R.txt may be stale.
		assertEquals(0, p.waitFor());
		List<String> lines = Files.readAllLines(Paths.get("target/R.txt"));
		// Values print as eight hex digits, so 2130771968 becomes 0x7f010000.
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields())
				if (f.getType() == int.class && type != R.styleable.class)
					assertTrue(f.getName(), lines.contains(String.format("int %s %s 0x%08x", type.getSimpleName(), f.getName(), f.getInt(null))));
	}
}
