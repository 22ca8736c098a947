/*
 * Holds process-wide driving settings as mutable static fields that setDevalueValue fills from a
 * vehicle-info record and other code reads. That method copies binding, video, camera and
 * transmitter settings, turns 0/1 flags into reverse booleans, clears the CH8 set flags, resets
 * channels 1 to 7 to 1000 and takes both CH8 value pairs from the record. Until it is called, the
 * field defaults shown here apply, and each later call overwrites the previous settings.
 */
package com.garvarel.sj.ui.driving.utils;

public class ExcavatorConstant {

    //方向盘是否反转
    public static boolean isDirectionReverse = false;
    //旋转是否反转
    public static boolean isRotateReverse = false;
    //前进后退是否反转
    public static boolean isAcceleratorReverse = false;
    //操作是否反转
    public static boolean isOperationReverse = false;

    /**
     * Starts at 4 and is replaced by the record's binding value.
     */
    public static int isBinding = 4;

    /**
     * These start at 0; setDevalueValue sets every one of channels 1 to 7 to 1000 and leaves their
     * open flags as they were, except isCH7Open, which it clears.
     */
    public static int ch1OpenVal,ch1CloseVal,ch2OpenVal,ch2CloseVal,ch3OpenVal,ch3CloseVal;
    public static int ch4OpenVal,ch4CloseVal,ch5OpenVal,ch5CloseVal,ch6OpenVal,ch6CloseVal;

    public static int ch8OpenVal,ch8CloseVal,ch8OpenSet,ch8CloseSet;
    public static int ch7OpenVal,ch7CloseVal;

    public static boolean isCH8Open,isCH1Open,isCH2Open,isCH3Open,isCH4Open,isCH5Open,isCH6Open,isCH7Open;
    public static boolean isCH8Set;
    public static boolean isCH8OpenSet;

    public static void setDevalueValue(CarInfoBean.InfoDTO infoDTO) {
        isBinding = infoDTO.getIsBinding();
        // A definition of 0 becomes 4 before VideoDefinitionHelper.coerceCurrentToAllowed checks
        // it against the video selection.
        videoDefinition = VideoDefinitionHelper.coerceCurrentToAllowed(
                infoDTO.getVideoDefinition() == 0 ? 4 : infoDTO.getVideoDefinition(), infoDTO.getVideoSelection());
        videoSelection = infoDTO.getVideoSelection();
        selectRearCamera = CarConstant.rearCameraTypeFromApi(infoDTO.getSelectRearCamera());
        operationSelection = infoDTO.getOperationSelection();
        handleTransmitter = infoDTO.getHandleTransmitter();
        steeringTransmitter = infoDTO.getSteeringTransmitter();

        // Each reverse flag is true only when the record holds exactly 1, while isOperationReverse
        // is the opposite: true for 0, 2 or any value other than 1.
        isAcceleratorReverse = infoDTO.getAdvanceRetreatOperation() == 1;
        isDirectionReverse = infoDTO.getReverseOperation() == 1;
        isRotateReverse = infoDTO.getRotateReverse() == 1;
        isOperationReverse = !(infoDTO.getOperationSetting() == 1);


        initSetControl();
        //恢复默认值
        ch1OpenVal = 1000; ch1CloseVal = 1000; ch2OpenVal = 1000; ch2CloseVal = 1000;ch3OpenVal = 1000;ch3CloseVal = 1000;
        ch4OpenVal = 1000; ch4CloseVal = 1000; ch5OpenVal = 1000; ch5CloseVal = 1000;ch6OpenVal = 1000;ch6CloseVal = 1000;
        isCH7Open = false;
        ch7OpenVal = 1000; ch7CloseVal = 1000;
        // The current CH8 values and the CH8 set values both start equal to the record's values.
        ch8OpenVal = infoDTO.getChEightO();
        ch8CloseVal = infoDTO.getChEightC();
        ch8OpenSet = infoDTO.getChEightO();
        ch8CloseSet = infoDTO.getChEightC();
        // 摄像头配置：空白视为未配置
        String fc = infoDTO.getFrontCamera();
        // Blank or whitespace-only camera strings become null, and others are trimmed, so " cam "
        // is stored as "cam".
        frontCamera = (fc == null || fc.trim().isEmpty()) ? null : fc.trim();
        String rc = infoDTO.getRearCamera();
        rearCamera = (rc == null || rc.trim().isEmpty()) ? null : rc.trim();
    }


    /**
     * operationSelection and videoSelection start as empty strings, while the camera and
     * transmitter strings start as null.
     */
    public static int selectRearCamera = 1;
    public static String frontCamera;
    public static String rearCamera;
    public static String operationSelection = "";
    public static String videoSelection = "";
    public static String handleTransmitter;
    public static String steeringTransmitter;
    public static int videoDefinition = 4;



    private static void initSetControl() {
        isCH8Set = false;
        isCH8OpenSet= false;
    }



}
