/*
 * Filter options model: a RequestWrapEntity subclass whose DataBean holds four option lists
 * (banks, usage, degree, fee) plus a remembered selected position for each. The int type codes 0
 * to 3 map to those four lists in that order in setSelectPost, getSelectIndex and getTitles, so
 * those three methods must stay in step. Display name lists are rebuilt from the beans on each
 * call, and the selected positions live in the bean, lasting as long as that DataBean instance.
 */
package com.misara.home.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreditFilterTitlesRequestEntity extends RequestWrapEntity {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private DataBean data;

    public static class DataBean {

        /**
         * Any of the four lists may be null when never set; the name-list helpers and the two
         * lookup methods below check for null before reading.
         */
        private List<BanksBean> banks;
        private List<UsageBean> usage;
        private List<DegreeBean> degree;
        private List<FeeBean> fee;
        //记录数据
        private int bankSelectIndex = 0;
        /**
         * Positions start at 0, the first entry. Nothing here compares a position with its list's
         * size, so callers must keep it within range.
         */
        private int useageSelectIndex = 0;
        private int degreeSelectIndex = 0;
        private int feeSelectIndex = 0;

        /**
         * Builds a new list on each call: null banks give an empty list, and a bank with a null
         * short name adds a null entry at the same position, so indexes line up with banks.
         */
        public List<String> getBanksToString() {
            ArrayList<String> banksStrs = new ArrayList<>();
            if (banks != null)
                for (int i = 0; i < banks.size(); i++) {
                    banksStrs.add(banks.get(i).getBank_short_name());
                }
            return banksStrs;
        }

        /**
         * Same pattern as getBanksToString, taking each usage entry's name.
         */
        public List<String> getUsageToString() {
            ArrayList<String> usageStrs = new ArrayList<>();
            if (usage != null)
                for (int i = 0; i < usage.size(); i++) {
                    usageStrs.add(usage.get(i).getName());
                }
            return usageStrs;
        }

        public List<String> getDegreeToString() {
            ArrayList<String> degreeStrs = new ArrayList<>();
            if (degree != null)
                for (int i = 0; i < degree.size(); i++) {
                    degreeStrs.add(degree.get(i).getName());
                }
            return degreeStrs;
        }

        public List<String> getFeeToString() {
            ArrayList<String> feeStrs = new ArrayList<>();
            if (fee != null)
                for (int i = 0; i < fee.size(); i++) {
                    feeStrs.add(fee.get(i).getName());
                }
            return feeStrs;
        }

        /**
         * 记录某个选择项的数据
         */
        public void setSelectPost(int type, int position) {
            // Type 0 is bank, 1 usage, 2 degree and 3 fee; any other type is ignored and no
            // position changes. For example, setSelectPost(2, 4) sets degreeSelectIndex to 4.
            if (type == 0) {
                bankSelectIndex = position;
            } else if (type == 1) {
                useageSelectIndex = position;
            } else if (type == 2) {
                degreeSelectIndex = position;
            } else if (type == 3) {
                feeSelectIndex = position;
            }

        }

        /**
         * 获取保存的位置数据
         */
        public int getSelectIndex(int type) {
            // Uses the same type codes as setSelectPost; an unknown type such as 4 returns -1,
            // never a stored position.
            if (type == 0) {
                return bankSelectIndex;
            } else if (type == 1) {
                return useageSelectIndex;
            } else if (type == 2) {
                return degreeSelectIndex;
            } else if (type == 3) {
                return feeSelectIndex;
            }
            return -1;
        }


        public List<BanksBean> getBanks() {
            return banks;
        }

        public void setBanks(List<BanksBean> banks) {
            this.banks = banks;
        }

        public List<UsageBean> getUsage() {
            return usage;
        }

        public void setUsage(List<UsageBean> usage) {
            this.usage = usage;
        }

        public List<DegreeBean> getDegree() {
            return degree;
        }

        public void setDegree(List<DegreeBean> degree) {
            this.degree = degree;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public void setFee(List<FeeBean> fee) {
            this.fee = fee;
        }

        /**
         * Returns the display names for type i, or null for any i outside 0 to 3. Passing that
         * null to Collection.addAll throws NullPointerException, so callers must use a valid i.
         */
        public Collection<? extends String> getTitles(int i) {
            if (i == 0)
                return getBanksToString();
            else if (i == 1) {
                return getUsageToString();
            } else if (i == 2) {
                return getDegreeToString();
            } else if (i == 3) {
                return getFeeToString();
            }
            return null;
        }

        public int getBankSelectIndex() {
            return bankSelectIndex;
        }

        public void setBankSelectIndex(int bankSelectIndex) {
            this.bankSelectIndex = bankSelectIndex;
        }

        public int getUseageSelectIndex() {
            return useageSelectIndex;
        }

        public void setUseageSelectIndex(int useageSelectIndex) {
            this.useageSelectIndex = useageSelectIndex;
        }

        public int getDegreeSelectIndex() {
            return degreeSelectIndex;
        }

        public void setDegreeSelectIndex(int degreeSelectIndex) {
            this.degreeSelectIndex = degreeSelectIndex;
        }

        public int getFeeSelectIndex() {
            return feeSelectIndex;
        }

        public void setFeeSelectIndex(int feeSelectIndex) {
            this.feeSelectIndex = feeSelectIndex;
        }

        /**
         * Resets all four positions to 0 and leaves the option lists as they are.
         */
        public void setDefaultData() {
            bankSelectIndex = 0;
            useageSelectIndex = 0;
            degreeSelectIndex = 0;
            feeSelectIndex = 0;
        }

        /**
         * Linear scan in which the first usage entry whose type_nid equals typeId wins. If usage
         * is null or nothing matches, useageSelectIndex keeps its previous value. An entry with a
         * null type_nid throws NullPointerException when it is reached.
         */
        public void setUseageSelectIndexByTypeNId(String typeId) {
            if (getUsage() != null) {
                for (int i = 0; i < getUsage().size(); i++) {
                    if (getUsage().get(i).getType_nid().equals(typeId)) {
                        useageSelectIndex = i;
                        return;
                    }
                }
            }
        }

        /**
         * Same scan by int id over banks: the first match wins, and otherwise bankSelectIndex is
         * unchanged. For example, banks with ids 2, 5, 5 and a bankId of 5 select index 1.
         */
        public void setBankSelectIndexByBankId(int bankId) {
            //判断上次选择的是什么
            if (getBanks() != null) {
                for (int i = 0; i < getBanks().size(); i++) {
                    if (getBanks().get(i).getId() == bankId) {
                        bankSelectIndex = i;
                        return;
                    }
                }
            }

        }

        /**
         * Bank option whose short name feeds getBanksToString and whose id is matched by
         * setBankSelectIndexByBankId.
         */
        public static class BanksBean {
            /**
             * id : 2
             * bank_short_name : 招行
             */

            private int id;
            private String bank_short_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBank_short_name() {
                return bank_short_name;
            }

            public void setBank_short_name(String bank_short_name) {
                this.bank_short_name = bank_short_name;
            }
        }

        /**
         * Usage option whose name feeds the display list; its String type_nid is what
         * setUseageSelectIndexByTypeNId matches.
         */
        public static class UsageBean {
            /**
             * id : 1
             * name : 所有卡
             * type_nid : all
             */

            private int id;
            private String name;
            private String type_nid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType_nid() {
                return type_nid;
            }

            public void setType_nid(String type_nid) {
                this.type_nid = type_nid;
            }
        }

        /**
         * Degree option; unlike the usage and fee options its type_nid is an int, and only its
         * name is read by the code here.
         */
        public static class DegreeBean {
            /**
             * name : 所有
             * type_nid : 0
             */

            private String name;
            private int type_nid;

            public int getType_nid() {
                return type_nid;
            }

            public void setType_nid(int type_nid) {
                this.type_nid = type_nid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Fee option; only its name is read here, through getFeeToString.
         */
        public static class FeeBean {
            /**
             * id : 1
             * name : 所有卡
             * type_nid : 0
             */

            private int id;
            private String name;
            private String type_nid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType_nid() {
                return type_nid;
            }

            public void setType_nid(String type_nid) {
                this.type_nid = type_nid;
            }
        }
    }
}
