/*
 * Firebase ObjectEncoder for RolloutParameter that writes rolloutVariant, parameterKey,
 * parameterValue and templateVersion, in that order. The Java fields key and value are written
 * under the names parameterKey and parameterValue.
 */
package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutParameterEncoder implements ObjectEncoder {
    public static final RolloutParameterEncoder INSTANCE = new RolloutParameterEncoder();
    public static final FieldDescriptor ROLLOUT_VARIANT = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a RolloutParameter fails at these casts before any field is written.
        RolloutParameterBase rolloutParameterBase = (RolloutParameterBase) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        RolloutParameter rolloutParameter = (RolloutParameter) rolloutParameterBase;
        encoderContext.add(ROLLOUT_VARIANT, rolloutParameter.rolloutVariant);
        encoderContext.add(PARAMETER_KEY, rolloutParameter.key);
        encoderContext.add(PARAMETER_VALUE, rolloutParameter.value);
        encoderContext.add(TEMPLATE_VERSION, rolloutParameter.templateVersion);
    }
}
