/*
 * Checks two PSUtils helpers: pairing a list of ids, and reading a file into a string.
 */
package com.sollario.reader_sdk.util;

import static org.junit.Assert.assertEquals;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

public class PSUtilsTest {

    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void idsArePairedAfterTheFirstAndAnUnpairedLastStaysAlone() {
        assertEquals(Collections.singletonList("a"), PSUtils.convertIdListToIdPairsList(Collections.singletonList("a")));
        // The first id stands alone and the rest join in comma pairs. So a, b, c, d gives a, "b,c"
        // and d, and one more id, e, pairs with d.
        assertEquals(Arrays.asList("a", "b,c", "d"), PSUtils.convertIdListToIdPairsList(Arrays.asList("a", "b", "c", "d")));
        assertEquals(Arrays.asList("a", "b,c", "d,e"), PSUtils.convertIdListToIdPairsList(Arrays.asList("a", "b", "c", "d", "e")));
    }

    @Test
    public void aFileIsReadWholeWithCharactersAcrossItsReadBoundaries() throws Exception {
        // The first byte of "é" ends the first 1024-byte read and its second starts the next.
        String text = "a".repeat(1023) + "é.";
        File file = mFolder.newFile();
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
        // The text is 1026 bytes in UTF-8 and must come back whole, with é intact across the
        // 1024-byte mark.
        assertEquals(text, PSUtils.createStringFromFile(file));
    }
}
