// Stand-in for the device-bound face SDK: the liveness actions its callers name.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    HeadUp,
    HeadDown
}
