// Stand-in for the device-bound face SDK: the outcomes of a liveness check that its callers test.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
