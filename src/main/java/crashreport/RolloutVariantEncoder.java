/*
 * Firebase ObjectEncoder for RolloutVariant that writes rolloutId and then variantId as two named
 * fields. The shared INSTANCE and its descriptors hold no per-call state.
 */
package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a RolloutVariant fails at these casts before any field is written.
        RolloutVariantBase rolloutVariantBase = (RolloutVariantBase) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        RolloutVariant rolloutVariant = (RolloutVariant) rolloutVariantBase;
        encoderContext.add(ROLLOUT_ID, rolloutVariant.rolloutId);
        encoderContext.add(VARIANT_ID, rolloutVariant.variantId);
    }
}
