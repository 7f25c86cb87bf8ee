/*
 * Uses reflection over R's nested classes to check that every field's int value has top byte 0x7f,
 * that one second byte is shared within a class and no other class uses it, and that no value
 * repeats anywhere; exactly eight classes are expected.
 */
package com.lorlavia.production15329;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndKeepToTheirType() throws IllegalAccessException {
        Map<Integer, String> owners = new HashMap<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // Shift binds tighter than the mask, so this takes bits 16 to 23 of the first field,
            // for example 0x7f020003 gives 0x02.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, id >>> 16 & 0xff);
                // put returns the name already mapped to this id, so null means the id is new.
                String other = owners.put(id, name);
                assertTrue(name + " shares its id with " + other, other == null);
            }
        }
        assertEquals(8, typeBytes.size());
    }
}
