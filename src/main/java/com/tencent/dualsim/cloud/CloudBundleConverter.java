package com.tencent.dualsim.cloud;

import android.os.Bundle;

import dualsim.data.ParamValue;
import dualsim.data.SolutionEntity;

import java.util.Iterator;

public class CloudBundleConverter {
    /**
     * Copies the solution ids and typed parameters into the bundle.
     * Returns 0 on success, -4 on a missing argument, a missing value or a parse failure.
     */
    public static int fillBundle(SolutionEntity ii, Bundle bundle){
        // Bundle fields written before a later failure stay in the bundle. An early return leaves
        // it partly filled.
        if(ii == null || bundle == null){
            return -4;
        }
        bundle.putInt("adapter_id", ii.adaptPoint);
        bundle.putInt("model_case_id", ii.modelId);
        bundle.putInt("solution_id", ii.solutionId);
        bundle.putInt("rule_id",ii.newCondId);

        // A null params map is not an error; only the four ids are written.
        if(ii.params != null){
            Iterator i = ii.params.keySet().iterator();
            String key;
            ParamValue pv;
            while(i.hasNext()){
                key = (String)i.next();
                pv = (ParamValue)ii.params.get(key);
                // One null parameter fails the whole call with -4 and stops at that key.
                if(pv == null || pv.value == null){
                    return -4;
                }
                try{
                    // Scalar and array type codes are paired as in getDataTypeId. An unrecognised
                    // code skips the key silently.
                    switch(pv.valueType){
                    //integer
                    case 2102273:
                        // A non-numeric or out-of-range value throws NumberFormatException, which
                        // the catch turns into -4.
                        bundle.putInt(key, Integer.parseInt(pv.value));
                    break;
                    case 2102274:
                        // Both an empty value and the null marker, compared ignoring case, give an
                        // empty array rather than a missing key.
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putIntArray(key,new int[0]);
                        }
                        else{
                            // Elements are separated by "||", for example "1||2||3" gives {1, 2,
                            // 3}. Trailing empty pieces are dropped, so "1||2||" gives {1, 2}, but
                            // "||1" fails parsing on the leading empty piece.
                            String tmps[] = pv.value.split("\\|\\|");

                            int itmp[] = new int[tmps.length];
                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                itmp[ix] = Integer.parseInt(tmps[ix]);
                            }
                            bundle.putIntArray(key,itmp);
                        }
                    break;
                    //float
                    case 2102279:
                        bundle.putFloat(key, Float.parseFloat(pv.value));
                    break;
                    case 2102280:
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putFloatArray(key,new float[0]);
                        }
                        else{
                            String tmps[] = pv.value.split("\\|\\|");

                            float itmp[] = new float[tmps.length];
                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                itmp[ix] = Float.parseFloat(tmps[ix]);
                            }
                            bundle.putFloatArray(key,itmp);
                        }
                    break;
                    //double
                    case 2102281:
                        bundle.putDouble(key, Double.parseDouble(pv.value));
                    break;
                    case 2102288:
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putDoubleArray(key,new double[0]);
                        }
                        else{
                            String tmps[] = pv.value.split("\\|\\|");

                            double itmp[] = new double[tmps.length];
                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                itmp[ix] = Double.parseDouble(tmps[ix]);
                            }
                            bundle.putDoubleArray(key,itmp);
                        }
                        break;
                    //bool
                    case 2102275:
                        // parseBoolean never throws: anything other than "true", ignoring case,
                        // becomes false.
                        bundle.putBoolean(key, Boolean.parseBoolean(pv.value));
                    break;
                    case 2102276:
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putBooleanArray(key,new boolean[0]);
                        }
                        else{
                            String tmps[] = pv.value.split("\\|\\|");

                            boolean itmp[] = new boolean[tmps.length];
                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                itmp[ix] = Boolean.parseBoolean(tmps[ix]);
                            }
                            bundle.putBooleanArray(key,itmp);
                        }
                    break;
                    //string
                    case 2102277:
                        // Unlike the array cases, this comparison is case-sensitive, and an empty
                        // string is stored as an empty string, not null.
                        if("dual_sim_cloud_string_null".equals(pv.value)){
                            bundle.putString(key,null);
                        }
                        else{
                            bundle.putString(key,pv.value);
                        }
                    break;
                    case 2102278:
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putStringArray(key,new String[0]);
                        }
                        else{
                            String tmps[] = pv.value.split("\\|\\|");

                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                // Each element equal to the marker, matched exactly, becomes a
                                // null entry. Empty elements in the middle stay as empty strings.
                                if("dual_sim_cloud_string_null".equals(tmps[ix])){
                                    tmps[ix] = null;
                                }
                            }
                            bundle.putStringArray(key,tmps);
                        }
                    break;
                    //byte
                    case 2102289:
                        // Range is -128 to 127; "200" fails with -4.
                        bundle.putByte(key, Byte.parseByte(pv.value));
                    break;
                    case 2102290:
                        if(pv.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(pv.value)){
                            bundle.putByteArray(key,new byte[0]);
                        }
                        else{
                            String tmps[] = pv.value.split("\\|\\|");

                            byte itmp[] = new byte[tmps.length];
                            for(int ix=0,ixLen=tmps.length;ix<ixLen;ix++){
                                itmp[ix] = Byte.parseByte(tmps[ix]);
                            }
                            bundle.putByteArray(key,itmp);
                        }
                    break;

                    }
                }
                catch(NumberFormatException e){
                    return -4;
                }
            }
        }
        
        return 0;
    }
    
    /**
     * Maps a basic type (1 int, 2 string, 3 bool, 4 float, 5 double, 6 byte) to its value type code, -1 if unknown.
     */
    public static int getDataTypeId(int t,boolean isArray){
        // Any other t gives -1, which fillBundle does not recognise.
        int ret = -1;
        switch(t){
        //integer
        case 1:
            ret = (isArray?2102274:2102273);
            break;
        //string
        case 2:
            ret = (isArray?2102278:2102277);
            break;
        //bool
        case 3:
            ret = (isArray?2102276:2102275);
        break;
        //float
        case 4:
            ret = (isArray?2102280:2102279);
            break;
        //double
        case 5:
            ret = (isArray?2102288:2102281);
            break;
        //byte
        case 6:
            ret = (isArray?2102290:2102289);
            break;
        }
        
        return ret;
    }
}
