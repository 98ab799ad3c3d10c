/*
 * Firebase ObjectEncoder for DeviceInfo that writes platform, version, buildVersion and jailbroken
 * as four named fields, in that order. The descriptors are static and shared, so one INSTANCE
 * serves every call.
 */
package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a DeviceInfo fails at these casts before any field is written.
        DeviceInfoBase deviceInfoBase = (DeviceInfoBase) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBase;
        encoderContext.add(PLATFORM, deviceInfo.platform);
        encoderContext.add(VERSION, deviceInfo.version);
        encoderContext.add(BUILD_VERSION, deviceInfo.buildVersion);
        encoderContext.add(JAILBROKEN, deviceInfo.jailbroken);
    }
}
