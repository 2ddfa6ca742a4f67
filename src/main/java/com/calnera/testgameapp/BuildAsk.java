/*
 * Generates arithmetic questions, each with a text prompt and a choice list from
 * Utils.getSelection, using addition, subtraction, multiplication or division according to the
 * operation code. Operands are drawn from RanDomSigletone within a range fixed at construction.
 */
package com.calnera.testgameapp;

import com.calnera.testgameapp.model.Ask;
import com.calnera.testgameapp.model.ChoseModel;

import java.util.List;

public class BuildAsk {

    private final int dau, khoangCach;

    public BuildAsk(int dau,int fromTo) {
        this.dau = dau;
        this.khoangCach = fromTo + 1; // randomAns excludes its max, so a range 1-N draws up to N
    }

    /**
     * Codes 0, 1 and 2 choose add, subtract and multiply; any other value, such as 3, gives
     * division.
     */
    public Ask buildOne(){
        if(dau == 0){
            return askCong();
        }else if(dau == 1){
            return askTru();
        }else if(dau == 2){
            return askNhan();
        }else {
            return askChia();
        }
    }

    private Ask askCong(){

        int a = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        int b = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        String content = a + " + " + b + " = ?";
        List<ChoseModel> list = Utils.getSelection(a+b,5);
        return new Ask(content,list);
    }

    private Ask askTru(){
        int a = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        int b = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        // Putting the larger operand first keeps the answer zero or positive.
        int larger = Math.max(a,b);
        int smaller = Math.min(a,b);
        String content = larger + " - " + smaller + " = ?";
        List<ChoseModel> list = Utils.getSelection(larger - smaller,5);
        return new Ask(content,list);
    }

    private Ask askNhan(){
        int a = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        // The second factor ignores the chosen range and is always drawn with the bounds 1 and 11.
        int b = RanDomSigletone.getInstance().randomAns(1,11);
        String content = a + " \u00D7 " + b + " = ?";
        List<ChoseModel> list = Utils.getSelection(a * b,5);
        return new Ask(content,list);
    }
    private Ask askChia(){
        int a = RanDomSigletone.getInstance().randomAns(1,khoangCach);
        int b = RanDomSigletone.getInstance().randomAns(1,11);

        // The dividend is built as b times a, so the quotient is exactly a: with a = 4 and b = 3
        // the prompt is 12 ÷ 3 = ? and the answer is 4.
        String content = (b * a) + " \u00F7 " + b + " = ?";

        List<ChoseModel> list = Utils.getSelection(a,5);
        return new Ask(content,list);
    }
}
