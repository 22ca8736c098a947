/*
 * Holds one vehicle's data as Gson maps it from JSON: a list of latitude/longitude points plus one
 * InfoDTO with the vehicle's settings. The @SerializedName annotations bind snake_case keys to
 * fields, and fields without them bind by their Java names. Many InfoDTO getters resolve a value
 * instead of returning one field: they try a newer key first and fall back to an older field. The
 * eight channel getters read vehicle_config_detail, then ChannelDetail, then
 * ValueRange.current_value before using the flat chXxx fields. Most setters write only the
 * fallback field, so while the preferred key holds a value, a setter does not change what the
 * matching getter returns.
 */
package com.garvarel.sj.ui.driving.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level holder with two independent parts, areaList and info; Gson fills the fields directly,
 * so the setters only matter for code that builds or edits an instance by hand.
 */
public class CarInfoBean {
    /**
     * Stays null when the JSON has no such key, so callers must check it before iterating.
     */
    private List<LatLngInfo> areaList;
    /**
     * Null when the JSON has no info object; every resolved vehicle value is reached through this
     * field.
     */
    private InfoDTO info;

    public List<LatLngInfo> getAreaList() {
        return areaList;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public void setAreaList(List<LatLngInfo> areaList) {
        this.areaList = areaList;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * Vehicle settings object. The getters apply precedence rules across overlapping keys, such as
     * oil_direction over accelerator_center over accelerator, so read a value through its getter
     * rather than assuming it equals the field of the same name.
     */
    public static class InfoDTO {
        /**
         * Plain fallback for getDirectionDynamics, used only when turn_strength is absent and
         * direction_dynamics has no current value.
         */
        private int directionDynamics;
        /**
         * Returned unchanged; unrelated to the top_speed string below, which is also returned
         * unchanged.
         */
        private int maxSpeed;
        private String carSubType;
        private String carSubTypeName;
        /**
         * These four ranges sit in the middle of the precedence chain: their current value beats
         * the plain int field of the same meaning and loses to the boxed oil_/turn_ Integer keys.
         */
        @SerializedName("accelerator_center")
        private ValueRange acceleratorCenterRange;
        @SerializedName("accelerator_dynamics")
        private ValueRange acceleratorDynamicsRange;
        @SerializedName("direction_center")
        private ValueRange directionCenterRange;
        @SerializedName("direction_dynamics")
        private ValueRange directionDynamicsRange;
        /**
         * Unannotated ints and strings bind by their Java names and default to 0 or null when
         * absent; several of them serve only as fallbacks.
         */
        private int indexWire;
        /**
         * Fallback for getAccelerator, used after oil_direction and accelerator_center.
         */
        private int accelerator;
        /**
         * Fallback for getAcceleratorDynamics, used after oil_strength and accelerator_dynamics.
         */
        private int acceleratorDynamics;
        /**
         * Fallback for getDirection, used after turn_direction and direction_center.
         */
        private int direction;
        private String handleTransmitter;
        private String steeringTransmitter;
        /**
         * Hidden by getOperationSelection whenever operation_mode is present.
         */
        private String operationSelection;
        /**
         * Besides its own getter, this decides getChangeUiControl when change_ui_control is
         * missing or outside 0 and 1.
         */
        private int operationSetting;
        private int remoteSensingArea;
        /**
         * Hidden by getVideoSelection whenever video_definition is a non-empty string.
         */
        private String videoSelection;
        /**
         * Fallback clarity for getVideoDefinition; 0 means unset there, and the result then
         * becomes 4.
         */
        private int videoDefinition;
        /**
         * Fallbacks for the three resolveReverse methods, used when the newer reverse_* key is
         * null or not positive.
         */
        private int rotateReverse;
        private int reverseOperation;
        private int advanceRetreatOperation;
        /**
         * getTransmitter parses this as a decimal int in preference to the plain transmitter
         * field.
         */
        @SerializedName("transmitter_id")
        private String transmitterId;
        private int status;
        private String id;
        /**
         * JSON key names differ from the Java names here, so renaming a field is safe but changing
         * the annotation value breaks parsing.
         */
        @SerializedName("vehicle_name")
        private String carName;
        @SerializedName("vehicle_type")
        private String carType;
        private String carTypeName;
        private double electricQuantity;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives (for example a String, a
         * Double for numbers, or a map); callers must check the type before casting.
         */
        private Object drivingTime;
        private String password;
        @SerializedName("vehicle_introduction")
        private String characteristic;
        private int hornVolume;
        private int transmitter;
        @SerializedName("vehicle_image")
        private String mainImg;
        /**
         * The battery key is read as an int, while vehicle_battery is kept as a String; a
         * non-numeric battery value would make Gson fail the parse.
         */
        @SerializedName("battery")
        private int batteryType;
        @SerializedName("vehicle_battery")
        private String vehicleBattery;
        private int accelerationUnit;
        private int directionLeft;
        private int directionRight;

        /**
         * Null when the JSON has no vehicle_config_detail; the channel getters below handle that
         * case by falling back to the flat fields.
         */
        public VehicleConfigDetail getVehicleConfigDetail() {
            return vehicleConfigDetail;
        }

        public void setVehicleConfigDetail(VehicleConfigDetail vehicleConfigDetail) {
            this.vehicleConfigDetail = vehicleConfigDetail;
        }

        /**
         * Root of the nested ch1 to ch8 data that the channel getters prefer over chXxxDefault,
         * chXxxC and chXxxO.
         */
        @SerializedName(value = "vehicle_config_detail")
        private VehicleConfigDetail vehicleConfigDetail;

        /**
         * Bound to rear_camera_type although the Java name differs; returned unchanged by
         * getSelectRearCamera.
         */
        @SerializedName("rear_camera_type")
        private int selectRearCamera;

        /**
         * Boxed so an absent key stays null; getDefaultCameraClarity uses it only when it lies in
         * 1 to 4.
         */
        @SerializedName("default_camera_clarity")
        private Integer defaultCameraClarity;
        @SerializedName("mixed_control")
        private int mixedControl;
        @SerializedName("top_speed")
        private String topSpeed;
        /**
         * Comma-separated clarity list; getVideoDefinition parses it, and getVideoSelection
         * returns it unchanged when it is non-empty.
         */
        @SerializedName("video_definition")
        private String videoDefinitionRaw;

        /**
         * The four oil_ and turn_ keys are boxed so that null means absent; any non-null value,
         * including 0, overrides both the matching ValueRange and the plain int.
         */
        @SerializedName("oil_strength")
        private Integer oilStrength;

        @SerializedName("oil_direction")
        private Integer oilDirection;

        @SerializedName("turn_strength")
        private Integer turnStrength;

        @SerializedName("turn_direction")
        private Integer turnDirection;

        /**
         * The reverse_ keys count only when above zero; null, 0 or a negative value sends the
         * resolve methods to the older int fields.
         */
        @SerializedName("reverse_up_down")
        private Integer reverseUpDown;

        @SerializedName("reverse_left_right")
        private Integer reverseLeftRight;

        @SerializedName("reverse_rotation")
        private Integer reverseRotation;

        @SerializedName("vehicle_sorting")
        private Integer vehicleSorting;

        @SerializedName("forward_type")
        private Integer forwardType;

        /**
         * When present, this replaces operationSelection in getOperationSelection as its decimal
         * string.
         */
        @SerializedName("operation_mode")
        private Integer operationMode;

        /**
         * Only 0 or 1 is honoured by getChangeUiControl; null or any other value defers to
         * operationSetting.
         */
        @SerializedName("change_ui_control")
        private Integer changeUiControl;
        
        @SerializedName("is_password")
        private int isPassword;

        @SerializedName("web_camera_host")
        private String webCameraHost;

        /**
         * The port is kept as a String here, while content_url_port below is an Integer that may
         * be null.
         */
        @SerializedName("web_camera_port")
        private String webCameraPort;

        @SerializedName("web_camera_user_name")
        private String webCameraUserName;

        @SerializedName("web_camera_user_password")
        private String webCameraUserPassword;

        /**
         * A non-empty value here makes getFrontCameraFirm return 3 when front_camera_firm is 0.
         */
        @SerializedName("front_camera")
        private String frontCamera;

        @SerializedName("front_camera_code")
        private String frontCameraCode;

        /**
         * A non-empty value here makes getRearCameraFirm return 3 when rear_camera_firm is 0.
         */
        @SerializedName("rear_camera")
        private String rearCamera;

        @SerializedName("rear_camera_code")
        private String rearCameraCode;

        @SerializedName("app_transmitter_id")
        private String appTransmitterId;

        @SerializedName("content_url")
        private String contentUrl;

        @SerializedName("content_url_port")
        private Integer contentUrlPort;

        /**
         * Timestamps are kept as the raw JSON strings; nothing in this class parses them.
         */
        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("camera_type")
        private int cameraType;

        /**
         * A non-empty receiver_id wins over receiver in getReceiver.
         */
        @SerializedName("receiver_id")
        private String receiverId;

        @SerializedName("receiver")
        private String receiver;

        /**
         * A firm field that is absent reads as 0, which lets the getters derive a value from the
         * camera string.
         */
        @SerializedName("front_camera_firm")
        private int frontCameraFirm;

        @SerializedName("rear_camera_firm")
        private int rearCameraFirm;

        /**
         * Unannotated, so these bind to JSON keys with exactly these camelCase names.
         */
        private int isShare;
        private int isBinding;

        private int vehicleState;

        private String locProvince;
        private String locCity;

        /**
         * Fallback center values, used only when the nested channel, its center value or its
         * current value is missing.
         */
        private int chOneDefault;
        private int chTwoDefault;
        private int chThreeDefault;
        private int chFourDefault;
        private int chFiveDefault;
        private int chSixDefault;
        private int chSevenDefault;
        private int chEightDefault;

        /**
         * Fallback close values for the same eight channels, consulted by pickChannelClose.
         */
        private int chOneC;
        private int chTwoC;
        private int chThreeC;
        private int chFourC;
        private int chFiveC;
        private int chSixC;
        private int chSevenC;
        private int chEightC;

        /**
         * Fallback open values for the same eight channels, consulted by pickChannelOpen.
         */
        private int chOneO;
        private int chTwoO;
        private int chThreeO;
        private int chFourO;
        private int chFiveO;
        private int chSixO;
        private int chSevenO;
        private int chEightO;

        /**
         * These have no nested counterpart; their getters return the fields unchanged.
         */
        private int chOnePackage;
        private int chTwoPackage;
        private int chThreePackage;
        private int chFourPackage;
        private int chFivePackage;
        private int chSixPackage;
        private int chSevenPackage;
        private int chEightPackage;

        public int getMixedControl() {
            return mixedControl;
        }

        public int getSelectRearCamera() {
            return selectRearCamera;
        }
        /**
         * Replaces the range; getAcceleratorDynamics sees it only while oil_strength is null.
         */
        public void setAcceleratorDynamicsValue(ValueRange acceleratorDynamicsRange) {
            this.acceleratorDynamicsRange = acceleratorDynamicsRange;
        }
        /**
         * These four return the range objects themselves, which may be null, not a resolved int.
         */
        public ValueRange getAcceleratorDynamicsValue() {
            return acceleratorDynamicsRange;
        }
        public ValueRange getDirectionDynamicsValue() {
            return directionDynamicsRange;
        }

        public ValueRange getAcceleratorCenter() {
            return acceleratorCenterRange;
        }

        public ValueRange getDirectionCenter() {
            return directionCenterRange;
        }

        /**
         * Takes the range's current value when the range and that value both exist; otherwise
         * returns the fallback. For example, {current_value: 60} gives 60, and a range that
         * carries only max_value and mini_value gives the fallback. Min and max are never checked
         * against the current value here.
         */
        private int pickRangeValue(ValueRange range, int fallback) {
            if (range != null && range.getCurrentValue() != null) {
                return range.getCurrentValue();
            }
            return fallback;
        }

        /**
         * Null-safe step that picks the channel's center value, which may have come from
         * center_value or median_value; a null channel gives the fallback directly.
         */
        private int pickChannelDefault(ChannelDetail channelDetail, int fallback) {
            if (channelDetail != null) {
                return pickRangeValue(channelDetail.getCenterValue(), fallback);
            }
            return fallback;
        }

        /**
         * Same as pickChannelDefault but for the close value.
         */
        private int pickChannelClose(ChannelDetail channelDetail, int fallback) {
            if (channelDetail != null) {
                return pickRangeValue(channelDetail.getCloseValue(), fallback);
            }
            return fallback;
        }

        /**
         * Same as pickChannelDefault but for the open value.
         */
        private int pickChannelOpen(ChannelDetail channelDetail, int fallback) {
            if (channelDetail != null) {
                return pickRangeValue(channelDetail.getOpenValue(), fallback);
            }
            return fallback;
        }

        /** reverse_rotation 大于 0 时优先，否则回退 rotateReverse */
        public int resolveReverseRotation() {
            // Zero counts as unset here: reverse_rotation 0 with rotateReverse 1 gives 1, and
            // reverse_rotation 2 gives 2 whatever rotateReverse holds.
            if (reverseRotation != null && reverseRotation > 0) {
                return reverseRotation;
            }
            return rotateReverse;
        }

        /** reverse_left_right 大于 0 时优先，否则回退 reverseOperation */
        public int resolveReverseLeftRight() {
            // Zero or negative counts as unset: reverse_left_right -1 with reverseOperation 1
            // gives 1.
            if (reverseLeftRight != null && reverseLeftRight > 0) {
                return reverseLeftRight;
            }
            return reverseOperation;
        }

        /**
         * Same rule as the other resolve methods: reverse_up_down wins only when above zero,
         * otherwise advanceRetreatOperation is returned.
         */
        public int resolveReverseUpDown() {
            if (reverseUpDown != null && reverseUpDown > 0) {
                return reverseUpDown;
            }
            return advanceRetreatOperation;
        }


        public int getAccelerationUnit() {
            return accelerationUnit;
        }

        /**
         * Precedence is oil_direction, then accelerator_center's current value, then accelerator.
         * For example, with oil_direction absent, accelerator_center {current_value: 50} and
         * accelerator 30, the result is 50; with oil_direction 0, the result is 0.
         */
        public int getAccelerator() {
            if (oilDirection != null) {
                return oilDirection;
            }
            return pickRangeValue(acceleratorCenterRange, accelerator);
        }

        /**
         * Precedence is oil_strength, then accelerator_dynamics' current value, then
         * acceleratorDynamics; any non-null oil_strength, including 0, ends the search.
         */
        public int getAcceleratorDynamics() {
            if (oilStrength != null) {
                return oilStrength;
            }
            return pickRangeValue(acceleratorDynamicsRange, acceleratorDynamics);
        }

        /**
         * Returns the raw field, not the resolveReverseUpDown result, so the two can differ when
         * reverse_up_down is positive.
         */
        public int getAdvanceRetreatOperation() {
            return advanceRetreatOperation;
        }

        public String getAppTransmitterId() {
            return appTransmitterId;
        }

        public int getBatteryType() {
            return batteryType;
        }

        public int getCameraType() {
            return cameraType;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarSubType() {
            return carSubType;
        }

        public String getCarSubTypeName() {
            return carSubTypeName;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        /**
         * Channel getters share one shape: look up the nested channel when vehicleConfigDetail
         * exists, take its close, center or open current value, and otherwise use the flat field.
         * For example, ch8.close_value.current_value 1200 gives 1200 even when chEightC holds
         * 1000.
         */
        public int getChEightC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChEight(), chEightC);
        }

        public int getChEightDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChEight(), chEightDefault);
        }

        public int getChEightO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChEight(), chEightO);
        }

        /**
         * Package getters return their fields unchanged, since no nested data exists for them.
         */
        public int getChEightPackage() {
            return chEightPackage;
        }

        public int getChFiveC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFive(), chFiveC);
        }

        public int getChFiveDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFive(), chFiveDefault);
        }

        public int getChFiveO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFive(), chFiveO);
        }

        public int getChFivePackage() {
            return chFivePackage;
        }

        public int getChFourC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFour(), chFourC);
        }

        public int getChFourDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFour(), chFourDefault);
        }

        public int getChFourO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChFour(), chFourO);
        }

        public int getChFourPackage() {
            return chFourPackage;
        }

        /**
         * Same pattern for ch1: a vehicle_config_detail without a ch1 key gives a null channel, so
         * chOneC is returned.
         */
        public int getChOneC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChOne(), chOneC);
        }

        public int getChOneDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChOne(), chOneDefault);
        }

        public int getChOneO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChOne(), chOneO);
        }

        public int getChOnePackage() {
            return chOnePackage;
        }

        public int getChSevenC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSeven(), chSevenC);
        }

        public int getChSevenDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSeven(), chSevenDefault);
        }

        public int getChSevenO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSeven(), chSevenO);
        }

        public int getChSevenPackage() {
            return chSevenPackage;
        }

        public int getChSixC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSix(), chSixC);
        }

        public int getChSixDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSix(), chSixDefault);
        }

        public int getChSixO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChSix(), chSixO);
        }

        public int getChSixPackage() {
            return chSixPackage;
        }

        public int getChThreeC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChThree(), chThreeC);
        }

        public int getChThreeDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChThree(), chThreeDefault);
        }

        public int getChThreeO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChThree(), chThreeO);
        }

        public int getChThreePackage() {
            return chThreePackage;
        }

        public int getChTwoC() {
            return pickChannelClose(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChTwo(), chTwoC);
        }

        public int getChTwoDefault() {
            return pickChannelDefault(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChTwo(), chTwoDefault);
        }

        public int getChTwoO() {
            return pickChannelOpen(vehicleConfigDetail == null ? null : vehicleConfigDetail.getChTwo(), chTwoO);
        }

        public int getChTwoPackage() {
            return chTwoPackage;
        }

        /**
         * Example: change_ui_control 5 is ignored, and operationSetting 2 then gives 1; any other
         * operationSetting gives 0. So the result is always 0 or 1.
         */
        public int getChangeUiControl() {
            if (changeUiControl != null
                    && (changeUiControl == 0 || changeUiControl == 1)) {
                return changeUiControl;
            }
            return operationSetting == 2 ? 1 : 0;
        }

        /**
         * Any value other than 1 is stored as 0, so 2 becomes 0. Because the stored value is then
         * non-null and valid, the getter stops looking at operationSetting.
         */
        public void setChangeUiControl(int changeUiControl) {
            this.changeUiControl = changeUiControl == 1 ? 1 : 0;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        /**
         * May return null when content_url_port is absent.
         */
        public Integer getContentUrlPort() {
            return contentUrlPort;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * Example: default_camera_clarity 3 gives 3, while 0, 5 or a missing key fall through to
         * getVideoDefinition's rules.
         */
        public int getDefaultCameraClarity() {
            if (defaultCameraClarity != null && defaultCameraClarity >= 1 && defaultCameraClarity <= 4) {
                return defaultCameraClarity;
            }
            return getVideoDefinition();
        }

        /**
         * Out-of-range input is stored as 4, so 7 becomes 4; after this call the getter never
         * reaches getVideoDefinition.
         */
        public void setDefaultCameraClarity(int defaultCameraClarity) {
            this.defaultCameraClarity = (defaultCameraClarity < 1 || defaultCameraClarity > 4) ? 4 : defaultCameraClarity;
        }

        /**
         * Precedence is turn_direction, then direction_center's current value, then direction; a
         * non-null turn_direction of 0 still wins.
         */
        public int getDirection() {
            if (turnDirection != null) {
                return turnDirection;
            }
            return pickRangeValue(directionCenterRange, direction);
        }

        /**
         * Precedence is turn_strength, then direction_dynamics' current value, then
         * directionDynamics.
         */
        public int getDirectionDynamics() {
            if (turnStrength != null) {
                return turnStrength;
            }
            return pickRangeValue(directionDynamicsRange, directionDynamics);
        }

        public int getDirectionLeft() {
            return directionLeft;
        }

        public int getDirectionRight() {
            return directionRight;
        }

        /**
         * The value has whatever runtime type Gson produced, so callers must check it before
         * casting.
         */
        public Object getDrivingTime() {
            return drivingTime;
        }

        public double getElectricQuantity() {
            return electricQuantity;
        }

        public Integer getForwardType() {
            return forwardType;
        }

        public String getFrontCamera() {
            return frontCamera;
        }

        public String getFrontCameraCode() {
            return frontCameraCode;
        }

        /**
         * Example: firm 0 with front_camera set gives 3; firm 0 with front_camera null or empty
         * gives 0; any non-zero firm is returned as is.
         */
        public int getFrontCameraFirm() {
            if (frontCameraFirm == 0 && frontCamera != null && !frontCamera.isEmpty()) {
                return 3;
            }
            return frontCameraFirm;
        }

        public String getHandleTransmitter() {
            return handleTransmitter;
        }

        public int getHornVolume() {
            return hornVolume;
        }

        public String getId() {
            return id;
        }

        public int getIndexWire() {
            return indexWire;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public int getIsPassword(){
            return isPassword;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getLocCity() {
            return locCity;
        }

        public String getLocProvince() {
            return locProvince;
        }

        public String getMainImg() {
            return mainImg;
        }

        public int getMaxSpeed() {
            return maxSpeed;
        }

        /**
         * Raw boxed value that may be null, unlike getAccelerator, which always resolves to an
         * int.
         */
        public Integer getOilDirection() {
            return oilDirection;
        }

        public Integer getOilStrength() {
            return oilStrength;
        }

        /**
         * operation_mode 2 gives "2" even when operationSelection holds something else; only a
         * null operation_mode reaches the older field.
         */
        public String getOperationSelection() {
            if (operationMode != null) {
                return operationMode.toString();
            }
            return operationSelection;
        }

        /**
         * Raw value; the same field also drives getChangeUiControl's fallback.
         */
        public int getOperationSetting() {
            return operationSetting;
        }

        public String getPassword() {
            return password;
        }

        public String getRearCamera() {
            return rearCamera;
        }

        public String getRearCameraCode() {
            return rearCameraCode;
        }

        /**
         * Same rule as getFrontCameraFirm, applied to the rear camera fields.
         */
        public int getRearCameraFirm() {
            if (rearCameraFirm == 0 && rearCamera != null && !rearCamera.isEmpty()) {
                return 3;
            }
            return rearCameraFirm;
        }

        /**
         * An empty receiver_id counts as missing, so "" falls back to receiver, which may itself
         * be null.
         */
        public String getReceiver() {
            if (receiverId != null && !receiverId.isEmpty()) {
                return receiverId;
            }
            return receiver;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public int getRemoteSensingArea() {
            return remoteSensingArea;
        }

        /**
         * Raw values, not the resolveReverse results, so they ignore the newer reverse_* keys.
         */
        public int getReverseOperation() {
            return reverseOperation;
        }

        public int getRotateReverse() {
            return rotateReverse;
        }

        public int getStatus() {
            return status;
        }

        public String getSteeringTransmitter() {
            return steeringTransmitter;
        }

        public String getTopSpeed() {
            return topSpeed;
        }

        /**
         * Integer.parseInt does not trim, so " 12" falls back just as "abc" does; an
         * out-of-int-range string such as "2147483648" also throws and falls back. "12" gives 12.
         */
        public int getTransmitter() {
            if (transmitterId != null) {
                try {
                    return Integer.parseInt(transmitterId);
                } catch (NumberFormatException ignored) {
                    // transmitterId 非数字时回退原 transmitter
                }
            }
            return transmitter;
        }

        public String getTransmitterId() {
            return transmitterId;
        }

        /**
         * Raw boxed values that may be null; getDirection and getDirectionDynamics hold the
         * resolved forms.
         */
        public Integer getTurnDirection() {
            return turnDirection;
        }

        public Integer getTurnStrength() {
            return turnStrength;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getVehicleBattery() {
            return vehicleBattery;
        }

        public Integer getVehicleSorting() {
            return vehicleSorting;
        }

        public int getVehicleState() {
            return vehicleState;
        }

        public int getVideoDefinition() {
            // With no list, a non-zero videoDefinition is returned, otherwise 4.
            if (videoDefinitionRaw == null || videoDefinitionRaw.isEmpty()) {
                return videoDefinition != 0 ? videoDefinition : 4;
            }
            // String.split drops trailing empty strings, so "2," yields one entry and takes the
            // single-entry branch, while ",2" yields two.
            String[] parts = videoDefinitionRaw.split(",");
            // A single entry is returned as parsed with no 1 to 4 check, so "7" gives 7; only a
            // parse failure falls back.
            if (parts.length == 1) {
                try {
                    return Integer.parseInt(parts[0].trim());
                } catch (NumberFormatException ignored) {
                    // 非法字符串时回退 videoDefinition
                }
                return videoDefinition != 0 ? videoDefinition : 4;
            }
            // With several entries, a non-zero videoDefinition overrides the list entirely.
            if (videoDefinition != 0) {
                return videoDefinition;
            }
            // Otherwise the highest entry within 1 to 4 is kept: "1,3,9" gives 3, because 9 is out
            // of range.
            int maxValue = 0;
            for (String value : parts) {
                try {
                    int clarity = Integer.parseInt(value.trim());
                    if (clarity >= 1 && clarity <= 4 && clarity > maxValue) {
                        maxValue = clarity;
                    }
                } catch (NumberFormatException ignored) {
                    // 单项非法时跳过，继续取其它清晰度
                }
            }
            // If no entry was valid, as with "x,9", the result is 4.
            return maxValue != 0 ? maxValue : 4;
        }

        /**
         * A non-empty video_definition list is returned unchanged and hides the videoSelection
         * field.
         */
        public String getVideoSelection() {
            if (videoDefinitionRaw != null && !videoDefinitionRaw.isEmpty()) {
                return videoDefinitionRaw;
            }
            return videoSelection;
        }

        public String getWebCameraHost(){
            return webCameraHost;
        }
        public String getWebCameraPort(){
            return webCameraPort;
        }
        public String getWebCameraUserName(){
            return webCameraUserName;
        }
        public String getWebCameraUserPassword(){
            return webCameraUserPassword;
        }


        public void setAccelerationUnit(int accelerationUnit) {
            this.accelerationUnit = accelerationUnit;
        }

        /**
         * Writes the last fallback only; getAccelerator returns it only while oil_direction is
         * null and accelerator_center has no current value.
         */
        public void setAccelerator(int accelerator) {
            this.accelerator = accelerator;
        }

        /**
         * The new range's current value, if non-null, outranks the accelerator field but not
         * oil_direction.
         */
        public void setAcceleratorCenter(ValueRange acceleratorCenterRange) {
            this.acceleratorCenterRange = acceleratorCenterRange;
        }

        /**
         * Writes the last fallback of getAcceleratorDynamics, behind oil_strength and
         * accelerator_dynamics.
         */
        public void setAcceleratorDynamics(int acceleratorDynamics) {
            this.acceleratorDynamics = acceleratorDynamics;
        }

        public void setAdvanceRetreatOperation(int advanceRetreatOperation) {
            this.advanceRetreatOperation = advanceRetreatOperation;
        }

        public void setBatteryType(int batteryType) {
            this.batteryType = batteryType;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarSubType(String carSubType) {
            this.carSubType = carSubType;
        }

        public void setCarSubTypeName(String carSubTypeName) {
            this.carSubTypeName = carSubTypeName;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        /**
         * Channel setters write only the flat fallback; a value present in the nested channel data
         * still wins in the getters.
         */
        public void setChEightC(int chEightC) {
            this.chEightC = chEightC;
        }

        public void setChEightDefault(int chEightDefault) {
            this.chEightDefault = chEightDefault;
        }

        public void setChEightO(int chEightO) {
            this.chEightO = chEightO;
        }

        public void setChEightPackage(int chEightPackage) {
            this.chEightPackage = chEightPackage;
        }

        public void setChFiveC(int chFiveC) {
            this.chFiveC = chFiveC;
        }

        public void setChFiveDefault(int chFiveDefault) {
            this.chFiveDefault = chFiveDefault;
        }

        public void setChFiveO(int chFiveO) {
            this.chFiveO = chFiveO;
        }

        public void setChFivePackage(int chFivePackage) {
            this.chFivePackage = chFivePackage;
        }

        public void setChFourC(int chFourC) {
            this.chFourC = chFourC;
        }

        public void setChFourDefault(int chFourDefault) {
            this.chFourDefault = chFourDefault;
        }

        public void setChFourO(int chFourO) {
            this.chFourO = chFourO;
        }

        public void setChFourPackage(int chFourPackage) {
            this.chFourPackage = chFourPackage;
        }

        public void setChOneC(int chOneC) {
            this.chOneC = chOneC;
        }

        public void setChOneDefault(int chOneDefault) {
            this.chOneDefault = chOneDefault;
        }

        public void setChOneO(int chOneO) {
            this.chOneO = chOneO;
        }

        public void setChOnePackage(int chOnePackage) {
            this.chOnePackage = chOnePackage;
        }

        public void setChSevenC(int chSevenC) {
            this.chSevenC = chSevenC;
        }

        public void setChSevenDefault(int chSevenDefault) {
            this.chSevenDefault = chSevenDefault;
        }

        public void setChSevenO(int chSevenO) {
            this.chSevenO = chSevenO;
        }

        public void setChSevenPackage(int chSevenPackage) {
            this.chSevenPackage = chSevenPackage;
        }

        public void setChSixC(int chSixC) {
            this.chSixC = chSixC;
        }

        public void setChSixDefault(int chSixDefault) {
            this.chSixDefault = chSixDefault;
        }

        public void setChSixO(int chSixO) {
            this.chSixO = chSixO;
        }

        public void setChSixPackage(int chSixPackage) {
            this.chSixPackage = chSixPackage;
        }

        public void setChThreeC(int chThreeC) {
            this.chThreeC = chThreeC;
        }

        public void setChThreeDefault(int chThreeDefault) {
            this.chThreeDefault = chThreeDefault;
        }

        public void setChThreeO(int chThreeO) {
            this.chThreeO = chThreeO;
        }

        public void setChThreePackage(int chThreePackage) {
            this.chThreePackage = chThreePackage;
        }

        public void setChTwoC(int chTwoC) {
            this.chTwoC = chTwoC;
        }

        public void setChTwoDefault(int chTwoDefault) {
            this.chTwoDefault = chTwoDefault;
        }

        public void setChTwoO(int chTwoO) {
            this.chTwoO = chTwoO;
        }

        public void setChTwoPackage(int chTwoPackage) {
            this.chTwoPackage = chTwoPackage;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setContentUrlPort(Integer contentUrlPort) {
            this.contentUrlPort = contentUrlPort;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Writes the last fallback of getDirection, behind turn_direction and direction_center.
         */
        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setDirectionCenter(ValueRange directionCenterRange) {
            this.directionCenterRange = directionCenterRange;
        }

        /**
         * Writes the last fallback of getDirectionDynamics, behind turn_strength and
         * direction_dynamics.
         */
        public void setDirectionDynamics(int directionDynamics) {
            this.directionDynamics = directionDynamics;
        }

        public void setDirectionDynamicsValue(ValueRange directionDynamicsRange) {
            this.directionDynamicsRange = directionDynamicsRange;
        }

        public void setDirectionLeft(int directionLeft) {
            this.directionLeft = directionLeft;
        }

        public void setDirectionRight(int directionRight) {
            this.directionRight = directionRight;
        }

        public void setDrivingTime(Object drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setElectricQuantity(double electricQuantity) {
            this.electricQuantity = electricQuantity;
        }

        public void setForwardType(Integer forwardType) {
            this.forwardType = forwardType;
        }

        public void setFrontCamera(String frontCamera) {
            this.frontCamera = frontCamera;
        }

        public void setFrontCameraCode(String frontCameraCode) {
            this.frontCameraCode = frontCameraCode;
        }

        /**
         * Setting 0 lets getFrontCameraFirm derive 3 again whenever frontCamera is non-empty.
         */
        public void setFrontCameraFirm(int frontCameraFirm) {
            this.frontCameraFirm = frontCameraFirm;
        }

        public void setHandleTransmitter(String handleTransmitter) {
            this.handleTransmitter = handleTransmitter;
        }

        public void setHornVolume(int hornVolume) {
            this.hornVolume = hornVolume;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexWire(int indexWire) {
            this.indexWire = indexWire;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public void setIsPassword(int isPassword){
            this.isPassword = isPassword;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public void setLocCity(String locCity) {
            this.locCity = locCity;
        }

        public void setLocProvince(String locProvince) {
            this.locProvince = locProvince;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public void setMaxSpeed(int maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void setMixedControl(int mixedControl) {
            this.mixedControl = mixedControl;
        }

        public void setOilDirection(Integer oilDirection) {
            this.oilDirection = oilDirection;
        }

        public void setOilStrength(Integer oilStrength) {
            this.oilStrength = oilStrength;
        }

        /**
         * Visible through getOperationSelection only while operationMode is null.
         */
        public void setOperationSelection(String operationSelection) {
            this.operationSelection = operationSelection;
        }

        public void setOperationSetting(int operationSetting) {
            this.operationSetting = operationSetting;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRearCamera(String rearCamera) {
            this.rearCamera = rearCamera;
        }

        public void setRearCameraCode(String rearCameraCode) {
            this.rearCameraCode = rearCameraCode;
        }

        public void setRearCameraFirm(int rearCameraFirm) {
            this.rearCameraFirm = rearCameraFirm;
        }

        /**
         * Visible through getReceiver only while receiverId is null or empty.
         */
        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setRemoteSensingArea(int remoteSensingArea) {
            this.remoteSensingArea = remoteSensingArea;
        }

        public void setReverseOperation(int reverseOperation) {
            this.reverseOperation = reverseOperation;
        }

        /**
         * The int is boxed into the Integer key, so passing 0 or a negative value makes
         * resolveReverseLeftRight fall back to reverseOperation.
         */
        public void setReverseLeftRight(int reverseLeftRight) {
            this.reverseLeftRight = reverseLeftRight;
        }

        /**
         * Passing 0 or a negative value makes resolveReverseRotation return rotateReverse.
         */
        public void setReverseRotation(int reverseRotation) {
            this.reverseRotation = reverseRotation;
        }

        /**
         * Passing 0 or a negative value makes resolveReverseUpDown return advanceRetreatOperation.
         */
        public void setReverseUpDown(int reverseUpDown) {
            this.reverseUpDown = reverseUpDown;
        }

        public void setRotateReverse(int rotateReverse) {
            this.rotateReverse = rotateReverse;
        }

        public void setSelectRearCamera(int selectRearCamera) {
            this.selectRearCamera = selectRearCamera;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSteeringTransmitter(String steeringTransmitter) {
            this.steeringTransmitter = steeringTransmitter;
        }

        public void setTopSpeed(String topSpeed) {
            this.topSpeed = topSpeed;
        }

        /**
         * Used by getTransmitter only when transmitterId is null or does not parse.
         */
        public void setTransmitter(int transmitter) {
            this.transmitter = transmitter;
        }

        public void setTurnDirection(Integer turnDirection) {
            this.turnDirection = turnDirection;
        }

        public void setTurnStrength(Integer turnStrength) {
            this.turnStrength = turnStrength;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVehicleBattery(String vehicleBattery) {
            this.vehicleBattery = vehicleBattery;
        }

        public void setVehicleSorting(Integer vehicleSorting) {
            this.vehicleSorting = vehicleSorting;
        }

        public void setVehicleState(int vehicleState) {
            this.vehicleState = vehicleState;
        }

        /**
         * Its effect depends on the list: it wins when the list has several entries, yields to a
         * parsable single entry, and applies when the list is empty.
         */
        public void setVideoDefinition(int videoDefinition) {
            this.videoDefinition = videoDefinition;
        }

        /**
         * Hidden by getVideoSelection while videoDefinitionRaw is non-empty.
         */
        public void setVideoSelection(String videoSelection) {
            this.videoSelection = videoSelection;
        }

        public void setWebCameraHost(String webCameraHost){
            this.webCameraHost = webCameraHost;
        }
        public void setWebCameraPort(String webCameraPort){
            this.webCameraPort = webCameraPort;
        }
        public void setWebCameraUserName(String webCameraUserName){
            this.webCameraUserName = webCameraUserName;
        }
        public void setWebCameraUserPassword(String webCameraUserPassword){
            this.webCameraUserPassword = webCameraUserPassword;
        }

        /**
         * Maps the ch1 to ch8 keys to channels; any missing key leaves its getter returning null,
         * which the InfoDTO channel getters treat as absent.
         */
        public static class VehicleConfigDetail{
            @SerializedName(value = "ch1")
            private ChannelDetail chOne;

            @SerializedName(value = "ch2")
            private ChannelDetail chTwo;


            @SerializedName(value = "ch3")
            private ChannelDetail chThree;
            @SerializedName(value = "ch4")
            private ChannelDetail chFour;

            @SerializedName(value = "ch5")
            private ChannelDetail chFive;
            @SerializedName(value = "ch6")
            private ChannelDetail chSix;

            @SerializedName(value = "ch7")
            private ChannelDetail chSeven;
            @SerializedName(value = "ch8")
            private ChannelDetail chEight;

            public ChannelDetail getChOne() {
                return chOne;
            }

            public ChannelDetail getChTwo() {
                return chTwo;
            }

            public ChannelDetail getChThree() {
                return chThree;
            }

            public ChannelDetail getChFour() {
                return chFour;
            }

            public ChannelDetail getChFive() {
                return chFive;
            }

            public ChannelDetail getChSix() {
                return chSix;
            }

            public ChannelDetail getChSeven() {
                return chSeven;
            }

            public ChannelDetail getChEight() {
                return chEight;
            }
        }
        /**
         * Groups three ranges per channel; only each range's current value is read by InfoDTO's
         * pick helpers.
         */
        public static class ChannelDetail {
            /**
             * The alternate name lets JSON spell this key median_value; either spelling fills the
             * same field.
             */
            @SerializedName(value = "center_value", alternate = "median_value")
            private ValueRange centerValue;

            @SerializedName(value = "close_value")
            private ValueRange closeValue;
            @SerializedName(value = "open_value")
            private ValueRange openValue;

            public void setCenterValue(ValueRange centerValue) {
                this.centerValue = centerValue;
            }

            public void setCloseValue(ValueRange closeValue) {
                this.closeValue = closeValue;
            }

            public void setOpenValue(ValueRange openValue) {
                this.openValue = openValue;
            }

            public ValueRange getCenterValue() {
                return centerValue;
            }

            public ValueRange getCloseValue() {
                return closeValue;
            }

            public ValueRange getOpenValue() {
                return openValue;
            }
        }

        /**
         * Boxed Integers keep missing keys null, which pickRangeValue treats as absent; max and
         * mini are carried for callers and not checked here.
         */
        public static class ValueRange {
            @SerializedName("max_value")
            private Integer maxValue;

            @SerializedName("mini_value")
            private Integer miniValue;

            @SerializedName("current_value")
            private Integer currentValue;

            public void setCurrentValue(Integer currentValue) {
                this.currentValue = currentValue;
            }

            public void setMaxValue(Integer maxValue) {
                this.maxValue = maxValue;
            }

            public void setMiniValue(Integer miniValue) {
                this.miniValue = miniValue;
            }

            public Integer getCurrentValue() {
                return currentValue;
            }

            public Integer getMaxValue() {
                return maxValue;
            }

            public Integer getMiniValue() {
                return miniValue;
            }
        }
    }

    /**
     * One map point; missing latitude or longitude keys leave 0.0, which cannot be told apart from
     * a real zero.
     */
    public static class LatLngInfo {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
