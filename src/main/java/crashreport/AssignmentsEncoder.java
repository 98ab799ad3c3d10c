/*
 * Firebase ObjectEncoder that writes the assignments list of an Assignments value under the field
 * name "assignments". The shared INSTANCE holds no state and serves every call.
 */
package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value is cast through AssignmentsBase to Assignments; any other type throws
        // ClassCastException before anything is written.
        List assignments = ((Assignments) ((AssignmentsBase) value)).assignments;
        ((ObjectEncoderContext) context).add(ASSIGNMENTS, assignments);
    }
}
